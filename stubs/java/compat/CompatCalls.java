/** Stand-in for AppCompat's compat call helpers (typeface callback, locale check). */
package compat;

import android.graphics.Typeface;

public class CompatCalls {
    public void onTypefaceReady(Typeface typeface) {
    }

    public static boolean usesFrameworkLocales() {
        return false;
    }
}
