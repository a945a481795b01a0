/** Stand-in for Firestore's Logger. */
package support;

public class DebugLog {
    /**
     * Writes nothing, while Firestore's Logger writes enabled levels to Android's log.
     */
    public static void log(int level, String tag, String message, Object... args) {
    }
}
