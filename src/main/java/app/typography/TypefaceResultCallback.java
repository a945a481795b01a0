/*
 * Receives font results for a text layout. Unless pending is set, the retrieved typeface, or on
 * failure the typeface given at construction, goes to the TextLayoutHelper in holder.helper. The
 * layout is recalculated only when setTypeface returns true.
 */
package app.typography;

import app.core.FontCallback;

import android.graphics.Typeface;

import app.effects.ImageEffectTask;
import app.widget.TextLayoutHelper;

public final class TypefaceResultCallback extends FontCallback {
    /**
     * While true, both callbacks return at once and ignore the result.
     */
    public boolean pending;
    public final Typeface typeface;
    public final ImageEffectTask holder;

    public TypefaceResultCallback(ImageEffectTask holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (pending) {
            return;
        }
        TextLayoutHelper layoutHelper = (TextLayoutHelper) holder.helper;
        if (layoutHelper.setTypeface(this.typeface)) {
            layoutHelper.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (pending) {
            return;
        }
        TextLayoutHelper layoutHelper = (TextLayoutHelper) holder.helper;
        if (layoutHelper.setTypeface(typeface)) {
            layoutHelper.recalculate(false);
        }
    }
}
