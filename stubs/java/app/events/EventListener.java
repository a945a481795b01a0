/** Stand-in for an analytics event listener. */
package app.events;

public interface EventListener {
    void onEvent(String name, long value);
}
