/** Stand-in for javax.inject's Provider. */
package providers;

public interface ValueSource {
    Object get();
}
