/** Stand-in for Firestore's DocumentSnapshot: the fields of one document (null when it does not exist). */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Blob getBlob(String field) {
        return data == null ? null : (Blob) data.get(field);
    }
}
