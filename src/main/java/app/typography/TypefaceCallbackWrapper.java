/*
 * Adapts ResourcesCompat.FontCallback to the app FontCallback for the asynchronous loads that
 * TextAppearance.fetchFont starts. A retrieved font gets textStyle applied and is stored in the
 * TextAppearance before the inner callback hears of it with fromCache false. A failure forwards
 * its reason. Both outcomes set fontLoaded.
 */
package app.typography;

import app.core.FontCallback;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TypefaceCallbackWrapper extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final FontCallback callback;

    public TypefaceCallbackWrapper(TextAppearance textAppearance, FontCallback fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }
}
