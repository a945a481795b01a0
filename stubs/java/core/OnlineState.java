package core;

/** Stand-in for Firestore's OnlineState. */
public enum OnlineState {
    /**
     * Lacks ONLINE, which Firestore's OnlineState also has.
     */
    UNKNOWN, OFFLINE
}
