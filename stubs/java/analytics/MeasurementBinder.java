/** Stand-in for the measurement service binder. */
package analytics;

public class MeasurementBinder {
    public MeasurementService service;
}
