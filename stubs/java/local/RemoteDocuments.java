package local;

import model.StoredDocument;
import model.VersionStamp;

/** Stand-in for Firestore's RemoteDocumentCache. */
public class RemoteDocuments {
    public StoredDocument get(Object key) {
        // Returns null here; Firestore returns a document, invalid if missing.
        return null;
    }

    public void remove(StoredDocument document, VersionStamp readTime) {
    }
}
