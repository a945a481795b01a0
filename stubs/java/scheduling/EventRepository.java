package scheduling;

/** Stand-in for the transport event store. */
public class EventRepository {
    public Object cache;
    public Object db;
}
