/*
 * Opens the app's shared preference file under the same name NotificationHelper uses and keeps one
 * editor for it. Both constructors do the same thing, an Activity being a Context.
 */
package app.notify;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public PrefsHolder(Activity activity) {
        this.prefs = activity.getSharedPreferences("Y7uh4Fvgjk", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("Y7uh4Fvgjk", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }
}
