package mutation;

import java.util.List;

/** Stand-in for Firestore's MutationBatch. */
public class WriteBatch {
    public int batchId;
    public List mutations;

    /**
     * Returns null, unlike Firestore's MutationBatch, which gives the keys its mutations touch.
     */
    public Object keys() {
        return null;
    }
}
