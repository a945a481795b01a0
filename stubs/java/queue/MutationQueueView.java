package queue;

import java.util.List;

/** Stand-in for Firestore's SQLite mutation queue. */
public class MutationQueueView {
    public List getAllBatches() {
        // Returns null here; Firestore returns the stored batches, empty if none.
        return null;
    }
}
