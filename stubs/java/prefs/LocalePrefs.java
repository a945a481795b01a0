/** Stand-in for AppCompat's stored app-locale reader. */
package prefs;

import android.content.Context;

public class LocalePrefs {
    public static String readLocaleTags(Context context) {
        return "";
    }
}
