/*
 * Stores the outcome of a Play services Task in preferences through a PrefsHolder's editor. Mode 0
 * sets a boolean flag as soon as the task completes, whether or not it succeeded. Any other mode
 * saves the task's result as a String only on success, and a failed task writes nothing.
 */
package app.notify;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PrefsTaskListener implements OnCompleteListener {
    public final int mode;
    public final PrefsHolder prefs;

    public PrefsTaskListener(PrefsHolder prefs, int mode) {
        this.mode = mode;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                this.prefs.editor.putBoolean("3ZHPWLZtnZ", true).apply();
                return;
            default:
                if (task.isSuccessful()) {
                    String installationId = (String) task.getResult();
                    this.prefs.editor.putString("2tWpHmba5I", installationId).apply();
                    return;
                }
                return;
        }
    }
}
