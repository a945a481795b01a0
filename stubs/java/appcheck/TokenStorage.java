/** Stand-in for Firebase App Check's StorageHelper. */
package appcheck;

import components.LazyValue;

public class TokenStorage {
    public LazyValue preferences;
}
