/** Stand-in for a null-check helper. */
package app.util;

public class Checks {
    public static void checkValue(Object value) {
    }
}
