/** Stand-in for Firestore's Mutation. */
package batches;

import model.DocKey;

public class MutationItem {
    public DocKey key;
}
