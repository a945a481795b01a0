package remote;

/** Stand-in for Firestore's stream states. */
public enum Reader {
    Open
}
