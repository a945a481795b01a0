/** Stand-in for Cloud Firestore: an in-memory database holding the API key document. */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public DocumentReference document(String path) {
        // Any path is accepted here, while Firestore rejects document paths with an odd number of
        // segments.
        return new DocumentReference(path);
    }
}
