/** Stand-in for Crashlytics' FeatureFlagData. */
package app.session;

public class Session {
    public Session(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
