package update;

import android.app.Activity;

import androidx.emoji2.text.t_2;

/** Stand-in for Play Core's AppUpdateManager: no update is ever available here. */
public class AppUpdateHelper {
    /**
     * Starts nothing, while Play Core launches the update flow.
     */
    public static void startUpdate(AppUpdateResult info, int type, Activity activity) {
    }

    public t_2 getAppUpdateInfo() {
        t_2 task = new t_2();
        task.c = true;
        task.f = new AppUpdateResult();
        return task;
    }
}
