/** Stand-in for LocaleListCompat. */
package localelist;

import android.os.LocaleList;

public class LocaleListHolder {
    public static final LocaleListHolder EMPTY = new LocaleListHolder(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));
    public final PlatformLocaleList impl;

    public LocaleListHolder(PlatformLocaleList impl) {
        this.impl = impl;
    }
}
