/** Stand-in for Firebase components' OptionalProvider. */
package components;

import inject.ProviderHandler;

public class DeferredProvider {
    public static final Object NOT_PROVIDED = new Object();
    public ProviderHandler handler;
    public Object delegate = NOT_PROVIDED;
}
