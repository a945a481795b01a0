/** Stand-in for Firestore's Blob: immutable bytes. */
package com.google.firebase.firestore;

/**
 * Unlike Firestore's Blob, this stub defines no equals, hashCode or compareTo, so Blobs compare by
 * identity.
 */
public class Blob {
    private final byte[] bytes;

    private Blob(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Blob fromBytes(byte[] bytes) {
        return new Blob(bytes.clone());
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
