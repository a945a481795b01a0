/** Stand-in for the transport runtime's TransportBackend. */
package y3;

public interface h_2 {
}
