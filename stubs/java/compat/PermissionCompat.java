/** Stand-in for AndroidX ContextCompat/ActivityCompat permission calls: the framework calls. */
package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class PermissionCompat {
    /** Returns 0 (PERMISSION_GRANTED) or -1. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The answer comes to the activity's onRequestPermissionsResult; nothing is asked below API 23. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
