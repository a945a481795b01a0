package common;

/** Stand-in for Firestore's Assert.hardAssert. */
public class Preconditions {
    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            // Firestore's hardAssert throws AssertionError instead.
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
