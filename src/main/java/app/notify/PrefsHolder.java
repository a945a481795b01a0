package app.notify;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both constructors open the same private preferences file that NotificationHelper uses, and each
 * holder shares one editor.
 */
public final class PrefsHolder {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public PrefsHolder(Activity fontRequestCallback) {
        this.prefs = fontRequestCallback.getSharedPreferences("Y7uh4Fvgjk", 0);
        this.editor = this.prefs.edit();
    }

    public PrefsHolder(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Y7uh4Fvgjk", 0);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }
}
