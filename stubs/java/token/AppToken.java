/** Stand-in for Firebase App Check's AppCheckToken. */
package token;

public abstract class AppToken {
    public abstract String getToken();
}
