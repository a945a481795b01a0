package local;

/** Stand-in for Firestore's LocalDocumentsView. */
public class LocalDocumentsView {
    public LocalDocumentsView(RemoteDocumentCache cache, MutationQueue queue, DocumentOverlayCache overlays, Object indexManager) {
    }

    /**
     * Does nothing here, unlike Firestore's LocalDocumentsView, which recomputes the documents'
     * overlays and saves them.
     */
    public void recalculateAndSaveOverlays(Object documents) {
    }
}
