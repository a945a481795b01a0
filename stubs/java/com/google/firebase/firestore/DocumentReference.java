/** Stand-in for Firestore's DocumentReference: reads the one stored document, the API key document. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import stubs.server.ImageApiServer;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /** config/api holds field "key": the key of setting imagegen.api.key as plain UTF-8 bytes. */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = null;
        if (path.equals("config/api")) {
            data = Collections.singletonMap("key", Blob.fromBytes(ImageApiServer.apiKey().getBytes(StandardCharsets.UTF_8)));
        }
        return Tasks.forResult(new DocumentSnapshot(data));
    }
}
