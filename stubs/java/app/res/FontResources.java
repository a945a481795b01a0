package app.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/** Stand-in for AndroidX core's ResourcesCompat font loading: no font is loaded. */
public class FontResources {
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Always null, where ResourcesCompat.getFont loads the font.
     */
    public static Typeface getFont(Context context, int id) {
        return null;
    }

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return null;
    }
}
