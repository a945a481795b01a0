/** Stand-in for the measurement AppMetadata. */
package analytics;

public class AppMetadata {
    public String packageName;
    public String consentString;
}
