/*
 * loadApiKey starts an asynchronous read of the document and returns at once. Only a success
 * listener is attached, so a failed read never reaches the callback.
 */
package com.quavotro.ai.imagegenerator.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import app.effects.ImageEffectTask;

/** Reads the API key document from Cloud Firestore. */
public class CloudFirestoreManager {

    /** Path of the API key document, and its field holding the key bytes. */
    public static final String KEY_DOCUMENT = "config/api";
    public static final String KEY_FIELD = "key";

    /** Hands the key document to the callback once it is read; the callback stores the key. */
    public void loadApiKey(ImageEffectTask callback) {
        FirebaseFirestore.getInstance().document(KEY_DOCUMENT).get().addOnSuccessListener(callback);
    }
}
