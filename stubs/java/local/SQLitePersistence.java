package local;

import auth.User;

/** Stand-in for Firestore's SQLite persistence. */
public class SQLitePersistence {
    public RemoteDocumentCache remoteDocumentCache;

    /**
     * Returns null without running the task; Firestore runs it in a transaction and returns its
     * result.
     */
    public Object runTransaction(String action, Object task) {
        return null;
    }

    public Iterable query(String sql) {
        return null;
    }

    public void execute(String sql, Object[] args) {
    }

    public Object getIndexManager(User user) {
        return null;
    }

    public MutationQueue getMutationQueue(User user, Object indexManager) {
        return null;
    }

    public DocumentOverlayCache getDocumentOverlayCache(User user) {
        return null;
    }
}
