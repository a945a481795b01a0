/** Stand-in for the transport runtime's TransportContext: a backend name. */
package x3;

public final class i_2 {
    public String a;
}
