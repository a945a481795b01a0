/** Stand-in for Dagger's Factory. */
package di;

public interface Factory {
    Object get();
}
