/*
 * Reads a text appearance style into fields once, then resolves a Typeface and applies it to a
 * TextPaint along with size, style, colors, shadow and letter spacing. If FontResources returns
 * the font resource at once, it is used directly. Otherwise a fallback from the family name or
 * generic style is applied now, and the resource is loaded asynchronously through
 * TypefaceCallbackWrapper, which stores the result back in typeface. The mutable typeface and
 * fontLoaded are shared by all these paths. Once fontLoaded is true, loadTypeface returns the
 * stored typeface and fetchFont reports it immediately instead of loading again.
 */
package app.typography;

import app.core.FontCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;

import app.res.FontResources;
import app.styles.Styleables;
import app.styling.StyleUtils;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontId;
    public final int fontStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public Typeface typeface;
    public float textSize;
    public ColorStateList textColor;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int styleId) {
        int fontIndex;
        TypedArray attributes = context.obtainStyledAttributes(styleId, Styleables.TEXT_APPEARANCE);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = StyleUtils.getColorStateList(context, attributes, 3);
        StyleUtils.getColorStateList(context, attributes, 4);
        StyleUtils.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        this.fontStyle = attributes.getInt(1, 1);
        // A value at index 12 takes precedence over index 10, and the chosen index supplies both
        // the font resource id and the family string.
        if (attributes.hasValue(12)) {
            fontIndex = 12;
        } else {
            fontIndex = 10;
        }
        this.fontId = attributes.getResourceId(fontIndex, 0);
        this.fontFamily = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = StyleUtils.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        // A recycled TypedArray must not be read again, so every needed value is copied into a
        // field before this call.
        attributes.recycle();
        // Letter spacing is read only on API 21 and up. Older versions keep it off at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray spacingAttributes = context.obtainStyledAttributes(styleId, Styleables.MATERIAL_TEXT_APPEARANCE);
            this.hasLetterSpacing = spacingAttributes.hasValue(0);
            this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
            spacingAttributes.recycle();
            return;
        }
        this.hasLetterSpacing = false;
        this.letterSpacing = 0.0f;
    }

    /**
     * Returns true only when fontId is non-zero, the context is not restricted, and a load without
     * a callback returns a typeface at once. That typeface is discarded, and loadTypeface fetches
     * it again.
     */
    public final boolean hasCachedFont(Context context) {
        Typeface typeface;
        int id = this.fontId;
        if (id != 0) {
            ThreadLocal threadLocal = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, id, new TypedValue(), 0, null, false, true);
            } else {
                typeface = null;
            }
        } else {
            typeface = null;
        }
        return typeface != null;
    }

    /**
     * Fills typeface only while it is null, first from fontFamily and then from fontStyle: 1 is
     * sans serif, 2 serif, 3 monospace, and anything else the default. For example, fontStyle 2
     * with textStyle 1 gives the bold variant of SERIF.
     */
    public final void resolveFallbackTypeface() {
        if (this.typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int style = this.fontStyle;
            Typeface base;
            if (style != 1) {
                if (style != 2) {
                    if (style == 3) {
                        base = Typeface.MONOSPACE;
                    } else {
                        base = Typeface.DEFAULT;
                    }
                } else {
                    base = Typeface.SERIF;
                }
            } else {
                base = Typeface.SANS_SERIF;
            }
            this.typeface = base;
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        float skew;
        // A non-null adjusted typeface replaces the given one, and null keeps the original.
        Typeface adjusted = FontCallback.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface lacks are faked on the paint.
        int missingStyle = (~typeface.getStyle()) & this.textStyle;
        // Example: textStyle 3 (bold and italic) on a typeface of style 1 (bold) leaves
        // missingStyle 2. That gives no fake bold, but a -0.25 skew to fake italic.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        if ((missingStyle & 2) != 0) {
            skew = -0.25f;
        } else {
            skew = 0.0f;
        }
        textPaint.setTextSkewX(skew);
        textPaint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void applyToPaintWithShadow(Context context, TextPaint textPaint, FontCallback fontCallback) {
        int color;
        // The font is applied first. Without a text color the paint gets opaque black, and
        // without a shadow color it gets transparent.
        applyFontAsync(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            // Picks the color for the paint's current drawableState, falling back to the list's
            // default color.
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            color = Color.BLACK;
        }
        textPaint.setColor(color);
        ColorStateList shadowColors = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : Color.TRANSPARENT);
    }

    public final void fetchFont(Context context, FontCallback fontCallback) {
        // Refreshes typeface first, so an immediate report below carries the best typeface known
        // now.
        if (hasCachedFont(context)) {
            loadTypeface(context);
        } else {
            resolveFallbackTypeface();
        }
        int id = this.fontId;
        // A fontId of 0 means there is nothing to load. Loading counts as done, and the callback
        // gets the current typeface with fromCache true.
        if (id == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            TypefaceCallbackWrapper typefaceCallbackWrapper = new TypefaceCallbackWrapper(this, fontCallback);
            ThreadLocal threadLocal = FontResources.typedValueCache;
            // A restricted context gets failure code -4 through the wrapper, which also marks
            // loading as done.
            if (context.isRestricted()) {
                typefaceCallbackWrapper.callbackFailAsync(-4, null);
            } else {
                FontResources.loadFont(context, id, new TypedValue(), 0, typefaceCallbackWrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * A cached font is applied directly, and fontCallback is not called. Otherwise the fallback is
     * painted now, and PaintingCallback repaints when fetchFont delivers the real font, which can
     * happen synchronously, for example when fontId is 0.
     */
    public final void applyFontAsync(Context context, TextPaint textPaint, FontCallback fontCallback) {
        if (hasCachedFont(context)) {
            Typeface loadedTypeface = loadTypeface(context);
            applyToPaint(context, textPaint, loadedTypeface);
        } else {
            resolveFallbackTypeface();
            applyToPaint(context, textPaint, this.typeface);
            fetchFont(context, new PaintingCallback(this, context, textPaint, fontCallback));
        }
    }

    /**
     * The load runs only once, because fontLoaded is set whatever happens and later calls return
     * the stored typeface. An exception from getFont is dropped, and resolveFallbackTypeface fills
     * typeface instead.
     */
    public final Typeface loadTypeface(Context context) {
        if (!this.fontLoaded) {
            if (!context.isRestricted()) {
                try {
                    Typeface font = FontResources.getFont(context, this.fontId);
                    this.typeface = font;
                    if (font != null) {
                        // textStyle is applied over the loaded font. A null font stays null until
                        // resolveFallbackTypeface fills it.
                        this.typeface = Typeface.create(font, this.textStyle);
                    }
                } catch (Exception e) {
                }
            }
            resolveFallbackTypeface();
            this.fontLoaded = true;
        }
        return this.typeface;
    }
}
