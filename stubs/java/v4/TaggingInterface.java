/** Stand-in for the ads SDK's click signal source. */
package v4;

public class TaggingInterface {
    public Object getClickSignals(String adData) {
        return null;
    }
}
