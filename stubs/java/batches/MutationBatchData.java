/** Stand-in for Firestore's MutationBatch. */
package batches;

import java.util.List;

public class MutationBatchData {
    public List items;
}
