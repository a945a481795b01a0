/** Stand-in for Firebase's inject.Provider. */
package inject;

public interface ValueProvider {
    Object get();
}
