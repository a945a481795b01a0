/** Stand-in for Play services' Preconditions. */
package checks;

public class Checks {
    /**
     * Nothing is checked in this stub; Play services' checkNotEmpty throws on a null or empty
     * string.
     */
    public static String requireNotEmpty(String value) {
        return value;
    }
}
