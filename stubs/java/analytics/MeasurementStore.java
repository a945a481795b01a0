/** Stand-in for the measurement data store. */
package analytics;

public class MeasurementStore {
    public Object query(String name) {
        return null;
    }
}
