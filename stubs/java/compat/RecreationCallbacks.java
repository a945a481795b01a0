package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for AndroidX core's recreation lifecycle callbacks. */
public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Keeps no activity and ignores every event, while AndroidX's callbacks track them to relaunch
     * the activity.
     */
    public RecreationCallbacks(Activity activity) {
    }

    public void onActivityCreated(Activity a, Bundle b) {}

    public void onActivityStarted(Activity a) {}

    public void onActivityResumed(Activity a) {}

    public void onActivityPaused(Activity a) {}

    public void onActivityStopped(Activity a) {}

    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    public void onActivityDestroyed(Activity a) {}
}
