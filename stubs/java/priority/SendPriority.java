/** Stand-in for the transport runtime's Priority. */
package priority;

public enum SendPriority {
    HIGHEST
}
