package common;

/** Stand-in for Firestore's Logger. */
public class Log {
    public static void log(int level, String tag, String message) {
    }
}
