package app.notify;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Serves two tasks: mode 0 records that a task finished, and any other mode stores the task's
 * string result.
 */
public final class PrefsTaskListener implements OnCompleteListener {
    public final int mode;
    public final PrefsHolder prefs;

    public PrefsTaskListener(PrefsHolder prefs2, int i3) {
        this.mode = i3;
        this.prefs = prefs2;
    }

    @Override
    public final void onComplete(Task task) {
        int mode2 = this.mode;
        PrefsHolder prefs2 = this.prefs;
        switch (mode2) {
            case 0:
                // Set on every completion, whether or not the task succeeded.
                prefs2.editor.putBoolean("3ZHPWLZtnZ", true).apply();
                return;
            default:
                // A failed task leaves the previously stored string untouched.
                if (task.isSuccessful()) {
                    String tokenResult = (String) task.getResult();
                    prefs2.editor.putString("2tWpHmba5I", tokenResult).apply();
                    return;
                }
                return;
        }
    }
}
