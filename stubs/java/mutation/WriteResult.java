package mutation;

import java.util.List;

/** Stand-in for Firestore's MutationResult. */
public class WriteResult {
    public List transformResults;
}
