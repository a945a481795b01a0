package query;

import model.StoredDocument;

/** Stand-in for Firestore's Query matcher. */
public class DocumentFilter {
    public boolean matches(StoredDocument document) {
        // Matches nothing here; Firestore's Query checks the document's path, filters and order.
        return false;
    }
}
