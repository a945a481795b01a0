package logging;

import android.util.Log;

/** Stand-in for Firebase Crashlytics: a recorded exception goes to the log. */
public final class ErrorLogger {
	public static final ErrorLogger INSTANCE = new ErrorLogger();

	public static ErrorLogger getInstance() {
		return INSTANCE;
	}

	public final void log(Exception e) {
		Log.e("ErrorLogger", "recorded", e);
	}
}
