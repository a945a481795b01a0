/** Stand-in for the transport runtime's SynchronizationGuard. */
package sync;

public class Guard {
}
