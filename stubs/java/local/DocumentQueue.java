package local;

/** Stand-in for Firestore's LocalDocumentsView; it also stands for its overlay cache (lookup). */
public class DocumentQueue {
    public DocumentQueue cache;

    public void update(Object documents) {
    }

    public Object lookup(Object keys) {
        return null;
    }

    public Object documentsFor(Object keys) {
        return null;
    }
}
