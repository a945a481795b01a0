/** Stand-in for LocaleListPlatformWrapper. */
package localelist;

import android.os.LocaleList;

public class PlatformLocaleList {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
