/** Stand-in for the transport runtime's TransportImpl. */
package transport;

public class TransportHandle {
    public TransportTarget context;
}
