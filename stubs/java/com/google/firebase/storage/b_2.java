package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

/** Stand-in for Firebase Storage's GetDownloadUrlTask: the URL of a stored path on the stand-in server. */
public class b_2 implements Runnable {
    public final h_2 reference;
    public final TaskCompletionSource source;

    public b_2(h_2 reference, TaskCompletionSource source, int kind) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        if (h_2.files.containsKey(reference.path)) {
            source.setResult(Uri.parse(h_2.baseUrl() + "/" + reference.path));
        } else {
            // Firebase fails with a StorageException (object not found), but this stub uses
            // FileNotFoundException.
            source.setException(new FileNotFoundException("Object does not exist at location."));
        }
    }
}
