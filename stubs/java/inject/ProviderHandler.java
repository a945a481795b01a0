/** Stand-in for Firebase's Deferred.DeferredHandler. */
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
