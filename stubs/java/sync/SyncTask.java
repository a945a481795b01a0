package sync;

/** Stand-in for a sync scheduler. */
public class SyncTask {
    public static final Object lock = new Object();

    public void schedule(boolean now) {
    }
}
