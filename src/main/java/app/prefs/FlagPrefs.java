package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import support.DefaultHolder;
import support.Symbols;

/**
 * Keeps a flag in SharedPreferences as three values (an int, a string and a
 * boolean) that must all carry their set markers for the flag to count as set.
 */
public final class FlagPrefs {

    public Object stringDefault;
    public final Object booleanKey;
    public final boolean booleanDefault;
    public String intKey;
    public int intDefault;
    public Object stringKey;
    public Object prefs;
    public Object editor;

    // Leaves the preferences unset; only the shared value fields are filled in.
    public FlagPrefs() {
        // Instances built here have no prefs or editor, so isFlagSet and setFlag work only on
        // instances built with a Context.
        stringDefault = DefaultHolder.INSTANCE;
        booleanKey = Symbols.MARKER;
        booleanDefault = true;
    }

    public FlagPrefs(Context context) {
        intKey = "aoZp3fhqJv";
        intDefault = 0;
        stringKey = "H5YaQKuzuT";
        stringDefault = "f";
        booleanKey = "jhTgL49E1c";
        booleanDefault = false;
        // This is the same file SecretStore uses, so keys here must stay distinct from its keys.
        prefs = context.getSharedPreferences("i2vK0jS9mw", Context.MODE_PRIVATE);
        editor = ((SharedPreferences) prefs).edit();
    }

    /**
     * @return {@code true} only when all three stored values carry their set markers.
     */
    public Boolean isFlagSet() {
        // Only the exact marker values count. Any other int or string, a false boolean, or an
        // absent key (which takes its default) reads as unset.
        boolean hasCards = ((SharedPreferences) prefs).getInt("aoZp3fhqJv", 0) == 13552005;
        boolean hasFlag = ((SharedPreferences) prefs).getString("H5YaQKuzuT", "f").equals("t/kosnanat");
        boolean hasBool = ((SharedPreferences) prefs).getBoolean("jhTgL49E1c", false);
        return hasCards && hasFlag && hasBool;
    }

    /**
     * Flip the three values at once.
     *
     * @param enabled {@code true} to set the flag, {@code false} to clear it.
     */
    public void setFlag(boolean enabled) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editor;
        if (enabled) {
            prefsEditor.putInt("aoZp3fhqJv", 13552005);
            prefsEditor.putString("H5YaQKuzuT", "t/kosnanat");
            prefsEditor.putBoolean("jhTgL49E1c", true);
        } else {
            prefsEditor.putInt("aoZp3fhqJv", 0);
            prefsEditor.putString("H5YaQKuzuT", "f");
            prefsEditor.putBoolean("jhTgL49E1c", false);
        }
        // One apply() writes all three values in a single commit, so readers never see a mix of
        // set and cleared markers.
        prefsEditor.apply();
    }
}
