/** Stand-in for AppCompatDelegate's app-locale statics. */
package app.task;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;

public class LocaleDelegate {
    public static final ArrayList activeDelegates = new ArrayList();
    public static LocaleListCompat requestedLocales;
    public static boolean localesSynced;
}
