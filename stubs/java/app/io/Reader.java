/** Stand-in for Crashlytics' FeatureFlagData-style settings part. */
package app.io;

public class Reader {
    public Reader(int maxCustomExceptionEvents, int maxCompleteSessionsCount, Object extra) {
    }
}
