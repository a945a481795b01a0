/** Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not a view binding). */
package bindings;

public class RateBinding {
}
