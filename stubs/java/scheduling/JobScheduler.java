/** Stand-in for the transport runtime's WorkScheduler. */
package scheduling;

public class JobScheduler {
}
