package com.google.firebase.storage;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Firebase Storage's UploadTask: stores the stream's bytes under the reference's path. */
public class v_2 extends q_2 {
    public final h_2 reference;
    public final InputStream stream;

    public v_2(h_2 reference, InputStream stream) {
        this.reference = reference;
        this.stream = stream;
    }

    @Override
    public void run() {
        try {
            h_2.serve();
            // Reads the whole stream at once, while UploadTask sends it in chunks and reports
            // progress.
            h_2.files.put(reference.path, stream.readAllBytes());
            source.setResult(reference);
        } catch (IOException e) {
            source.setException(e);
        }
    }
}
