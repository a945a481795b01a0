package common;

/** Stand-in for Firestore's Logger. */
public class Logger {
    public static void log(int level, String tag, String format, Object... args) {
    }
}
