package bus;

/** Stand-in for Firebase's event bus Event. */
public class Event {
}
