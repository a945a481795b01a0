package common;

/** Stand-in for Firestore's Assert. */
public class Assert {
    /**
     * Ignores false conditions, while Firestore's hardAssert throws.
     */
    public static void hardAssert(boolean condition, String message) {
    }
}
