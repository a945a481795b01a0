/** Stand-in for AppCompatDelegate's app-locale statics. */
package app.task;

import localelist.LocaleListHolder;

import java.util.ArrayList;

public class LocaleDelegate {
    public static final ArrayList activeDelegates = new ArrayList();
    public static LocaleListHolder requestedLocales;
    public static boolean localesSynced;
}
