/** Stand-in for Firebase App Check's DefaultAppCheckToken. */
package appcheck;

import token.AppToken;

public class StoredToken extends AppToken {
    public final String token;
    public final long expiresIn;
    public final long receivedAt;

    public StoredToken(String token, long expiresIn, long receivedAt) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }

    @Override
    public String getToken() {
        return token;
    }

    public static StoredToken fromRawToken(String token) {
        // Both times stay 0; App Check parses them from the JWT.
        return new StoredToken(token, 0, 0);
    }
}
