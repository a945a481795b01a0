/** Stand-in for the measurement consent type. */
package analytics;

public enum ConsentType {
    ANALYTICS_STORAGE
}
