package remote;

/** Stand-in for Firestore's stream callback. */
public class StreamCallback {
    public Object stream;
}
