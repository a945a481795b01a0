package app.styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Stand-in for Material's MaterialResources. */
public class StyleUtils {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // Material resolves a referenced color resource first; this reads the array only.
        return attributes.getColorStateList(index);
    }
}
