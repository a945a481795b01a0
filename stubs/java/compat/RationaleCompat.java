/** Stand-in for AndroidX ActivityCompat.shouldShowRequestPermissionRationale: the framework call. */
package compat;

import android.app.Activity;
import android.os.Build;

public final class RationaleCompat {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }
}
