/*
 * Supplies a Chip's view outline from its ChipDrawable, and clears the outline when the chip has
 * no drawable.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import graphics.OutlineHelper;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip2) {
        this.chip = chip2;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // g is read on every call, so a drawable set after construction is picked up.
        ChipDrawable chipDrawable = this.chip.g;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            OutlineHelper.clearOutline(outline);
        }
    }
}
