package storage;

import java.io.Closeable;

/** Stand-in for a closeable resource holder. */
public class CloseableHolder {
    public final Object lock = new Object();
    public boolean open;
    public CloseableHolder tracker;
    public Closeable closeable;

    public void release() {
    }
}
