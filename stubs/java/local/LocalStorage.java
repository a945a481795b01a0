package local;

import android.util.SparseArray;

/**
 * Stand-in for Firestore's LocalStore; it also stands for its persistence (write, remove, flush)
 * and index manager (update).
 */
public class LocalStorage {
    public SparseArray targetsById;
    public LocalStorage persistence;
    public LocalStorage indexManager;
    public RemoteDocuments remoteDocs;
    public DocumentQueue queue;

    public void write(Object batch, Object resumeToken) {
    }

    public void remove(Object batch) {
    }

    public void flush() {
    }

    public void update(int batchId) {
    }
}
