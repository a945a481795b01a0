/** Stand-in for the ads SDK's signal collector. */
package v4;

public class SignalBridge {
    public Object source;

    public Object collectSignals(Object source, Object c, Object d, Object e, Object f) {
        return null;
    }
}
