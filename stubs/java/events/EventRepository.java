/** Stand-in for the transport runtime's event store. */
package events;

public class EventRepository {
}
