package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's ResourcesCompat.getDrawable. */
public class DrawableLoader {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
