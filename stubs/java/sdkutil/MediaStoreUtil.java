/** Stand-in for AndroidX BuildCompat: SDK level checks. */
package sdkutil;

import android.os.Build;

public final class MediaStoreUtil {
    /** True on API 33 (Tiramisu) and up. */
    public static boolean checkSdkLevel() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
