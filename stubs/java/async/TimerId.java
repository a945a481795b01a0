package async;

/** Stand-in for Firestore's AsyncQueue timer ids. */
public enum TimerId {
    INDEX_BACKFILL
}
