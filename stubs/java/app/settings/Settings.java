/** Stand-in for Crashlytics' Settings. */
package app.settings;

import app.io.Reader;
import app.session.Session;

public class Settings {
    /**
     * Keeps none of its arguments, unlike Crashlytics' Settings, which stores them.
     */
    public Settings(long expiresAt, Reader sessionData, Session featureFlags, double onDemandUploadRate,
            double onDemandBackoffBase, int cacheDuration) {
    }
}
