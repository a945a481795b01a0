/** Stand-in for the transport runtime's TransportContext. */
package transport;

import priority.SendPriority;

public class TransportTarget {
    /**
     * Returns this unchanged, while TransportContext.withPriority builds a new context carrying
     * the priority.
     */
    public TransportTarget withPriority(SendPriority priority) {
        return this;
    }
}
