package mutation;

import model.EntryKey;
import model.StoredDocument;

/** Stand-in for Firestore's Mutation. */
public class WriteOperation {
    public EntryKey key;

    /**
     * Does nothing here; Firestore's Mutation updates the document from the result.
     */
    public void applyResult(StoredDocument document, WriteResult result) {
    }
}
