/** Stand-in for the compiler's enum ordinal switch map. */
package enums;

public class Ordinals {
    public static int of(Object value) {
        return 0;
    }
}
