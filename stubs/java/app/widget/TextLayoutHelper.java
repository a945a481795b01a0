package app.widget;

import android.graphics.Typeface;

/** Stand-in for AppCompat's text view helper. */
public class TextLayoutHelper {
    public boolean setTypeface(Typeface typeface) {
        return false;
    }

    public void recalculate(boolean force) {
    }
}
