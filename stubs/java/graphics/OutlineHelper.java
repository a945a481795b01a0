package graphics;

import android.graphics.Outline;

/** Stand-in for a Material outline helper. */
public class OutlineHelper {
    public static void clearOutline(Outline outline) {
    }
}
