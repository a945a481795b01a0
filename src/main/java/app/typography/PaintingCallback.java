/*
 * Wraps a FontCallback so that an asynchronously delivered font is first applied to the TextPaint
 * through its TextAppearance and only then passed on. Failures are forwarded unchanged.
 */
package app.typography;

import app.core.FontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintingCallback extends FontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback callback;

    public PaintingCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontCallback fontCallback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        // Because the paint is updated first, the inner callback already sees the paint using the
        // new typeface.
        this.appearance.applyToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fromCache);
    }
}
