/** Stand-in for Firestore's Assert.hardAssert. */
package common;

public final class Checks {
    public static void check(boolean condition, String message) {
        if (!condition) {
            // Firestore throws AssertionError instead.
            throw new IllegalStateException(message);
        }
    }
}
