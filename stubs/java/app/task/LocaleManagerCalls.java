/** Stand-in for AppCompat's LocaleManager calls (API 33). */
package app.task;

import android.app.LocaleManager;
import android.os.LocaleList;

public class LocaleManagerCalls {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
