/** Stand-in for Firestore's Assert. */
package support;

public class Checks {
    /**
     * Does nothing here, while Firestore's Assert.hardAssert throws an AssertionError when the
     * condition is false.
     */
    public static void check(boolean condition, String message, Object... args) {
    }
}
