package app.typography;

import app.core.FontCallback;

import android.graphics.Typeface;

import app.storage.MediaStoreUtil;

public final class TypefaceCallbackWrapper extends MediaStoreUtil {
    public final TextAppearance appearance;
    public final FontCallback callback;

    public TypefaceCallbackWrapper(TextAppearance textAppearance, FontCallback fontCallback) {
        super(null);
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        this.appearance.fontLoaded = true;
        FontCallback fontCallback = this.callback;
        Typeface createdTypeface = this.appearance.typeface;
        fontCallback.onFontRetrieved(createdTypeface, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Marked loaded even on failure, so later fetchFont calls report the current typeface
        // instead of loading again.
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }
}
