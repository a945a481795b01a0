/** Stand-in for the transport runtime's synchronization guard. */
package e4;

public interface c_2 {
}
