/** Stand-in for the transport runtime's EventInternal. */
package x3;

public class h_2 {
}
