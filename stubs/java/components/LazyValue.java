/** Stand-in for Firebase components' Lazy. */
package components;

public class LazyValue {
    public Object get() {
        // Always null, while Firebase's Lazy computes its value once and caches it.
        return null;
    }
}
