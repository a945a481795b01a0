/** Stand-in for Firestore's RemoteStore. */
package remote;

public class RemoteSync {
    public boolean active;

    public void restartStreams() {
    }
}
