/** Stand-in for AppCompat's LocaleList call (API 24). */
package app.task;

import android.os.LocaleList;

public class LocaleListCalls {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
