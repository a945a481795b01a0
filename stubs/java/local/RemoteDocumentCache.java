package local;

import java.util.Set;

/** Stand-in for Firestore's remote document cache. */
public class RemoteDocumentCache {
    public Object getAll(Set keys) {
        // Returns null here; Firestore returns a map of the documents.
        return null;
    }
}
