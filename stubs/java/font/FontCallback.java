package font;

import android.graphics.Typeface;

/** Stand-in for Material's TextAppearanceFontCallback. */
public abstract class FontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);
}
