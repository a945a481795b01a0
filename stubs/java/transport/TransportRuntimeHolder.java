/** Stand-in for the transport runtime and its uploader. */
package transport;

public class TransportRuntimeHolder {
    public TransportRuntimeHolder uploader;

    /**
     * Always null here, while the transport runtime's getInstance throws IllegalStateException if
     * not initialized.
     */
    public static TransportRuntimeHolder getInstance() {
        return null;
    }

    public void upload(TransportTarget target, int attempt) {
    }
}
