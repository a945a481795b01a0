/** Stand-in for Crashlytics' SettingsJsonTransform. */
package app.settings;

import app.time.Clock;

import org.json.JSONObject;

public interface SettingsParser {
    Settings parse(Clock clock, JSONObject json);
}
