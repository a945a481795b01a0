/** Stand-in for a gRPC host and port source. */
package app.network;

public interface Endpoint {
    String getHost();

    int getPort();
}
