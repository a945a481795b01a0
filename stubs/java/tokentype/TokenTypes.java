/** Stand-in for Firebase App Check's token type enum. */
package tokentype;

public class TokenTypes {
    public static Object parse(String name) {
        return name;
    }
}
