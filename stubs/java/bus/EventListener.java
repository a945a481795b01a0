package bus;

/** Stand-in for Firebase's event bus listener. */
public interface EventListener {
    void onEvent(Event event);
}
