package local;

/** Stand-in for Firestore's DocumentOverlayCache. */
public interface DocumentOverlayCache {
}
