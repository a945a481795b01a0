package mutation;

import java.util.Set;

/** Stand-in for Firestore's MutationBatch. */
public class MutationBatch {
    public Set getKeys() {
        return null;
    }
}
