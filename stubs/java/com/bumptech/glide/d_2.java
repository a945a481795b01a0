/** Stand-in for a merged library platform-version check. */
package com.bumptech.glide;

import android.os.Build;

public final class d_2 {
    /** Whether the platform is Android O or newer. */
    public static boolean h() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
