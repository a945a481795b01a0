/** Stand-in for Firebase App Check's DefaultFirebaseAppCheck. */
package appcheck;

import token.AppToken;

public class AppCheckManager {
    public TokenStorage storage;
    public AppToken cachedToken;
}
