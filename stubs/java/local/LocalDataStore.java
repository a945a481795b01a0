/** Stand-in for Firestore's LocalStore and the parts of it the code reaches. */
package local;

import android.util.SparseArray;

import auth.UserIdentity;
import collections.SortedKeySet;
import model.DocKey;
import references.ReferenceIndex;

import java.util.List;

public class LocalDataStore {
    public Mutations mutations;
    public Persistence persistence;
    public Documents documents;
    public TargetCache targetCache;
    public ReferenceIndex references;
    public final SparseArray targets = new SparseArray();

    public void initializeUser(UserIdentity user) {
    }

    public static boolean shouldPersist(TargetRecord oldRecord, TargetRecord newRecord, Object change) {
        // Always false here; Firestore's LocalStore decides from the resume token, elapsed time
        // and change size.
        return false;
    }

    public static class Mutations {
        public List allBatches() {
            return null;
        }

        public void setStreamToken(Object token) {
        }
    }

    public static class Persistence {
        /**
         * Never runs the operation here; Firestore runs it inside a transaction.
         */
        public void runTransaction(String action, Runnable operation) {
        }

        public Persistence referenceDelegate() {
            return this;
        }

        public void removeReference(DocKey key) {
        }
    }

    public static class Documents {
        public Object getDocuments(SortedKeySet keys) {
            return null;
        }
    }

    public static class TargetCache {
        public void updateTarget(TargetRecord record) {
        }
    }
}
