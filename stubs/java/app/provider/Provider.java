/** Stand-in for a library component that can be initialized. */
package app.provider;

public interface Provider {
    void initialize();
}
