/*
 * Font-loading callback whose target and behaviour are chosen by kind. With kind 0 the target is a
 * Chip. A retrieved font makes it set its text again, taking G from its drawable g when a1 is
 * true, and then relayout and redraw; a failure is ignored. Any other kind treats the target as a
 * Reader. It marks the reader dirty and, if its delegate still yields a drawable, calls y() on
 * that ChipDrawable and invalidates it.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.FontCallback;
import text.Reader;
import text.TextDelegate;

public final class ChipFontCallback extends FontCallback {
    /**
     * Holds either a Chip or a Reader, and each method casts it according to kind.
     */
    public final Object target;
    public final int kind;

    public ChipFontCallback(Object obj, int i3) {
        this.kind = i3;
        this.target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int i3) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Reader textDrawableHelper = (Reader) this.target;
                textDrawableHelper.dirty = true;
                // get() may return null, in which case only the dirty flag changes; a non-null
                // result is cast to ChipDrawable.
                TextDelegate textWidthRefs = (TextDelegate) textDrawableHelper.delegate.get();
                if (textWidthRefs != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) textWidthRefs;
                    chipDrawable.y();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isFontCached) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ChipDrawable chipDrawable = ((Chip) obj).g;
                ((Chip) obj).setText(chipDrawable.a1 ? chipDrawable.G : ((Chip) obj).getText());
                ((Chip) obj).requestLayout();
                ((Chip) obj).invalidate();
                return;
            default:
                // A cached font triggers no refresh here; only a font that was not cached marks
                // the reader dirty and redraws.
                if (!isFontCached) {
                    Reader textDrawableHelper = (Reader) obj;
                    textDrawableHelper.dirty = true;
                    TextDelegate textWidthRefs = (TextDelegate) textDrawableHelper.delegate.get();
                    if (textWidthRefs != null) {
                        ChipDrawable chipDrawable2 = (ChipDrawable) textWidthRefs;
                        chipDrawable2.y();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
