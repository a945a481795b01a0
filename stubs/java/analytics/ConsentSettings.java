/** Stand-in for the measurement consent settings. */
package analytics;

public class ConsentSettings {
    public boolean isGranted(ConsentType type) {
        return false;
    }

    public static ConsentSettings parse(int source, String consent) {
        return new ConsentSettings();
    }
}
