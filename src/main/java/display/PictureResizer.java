/*
 * Keeps the PictureShowActivity it was made with so later work can reach that activity; it holds
 * no other state.
 */
package display;

import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

/**
 * Posted as androidx.activity.b_2 kind 10: gives the viewer's card the shown picture's proportions.
 */
public final class PictureResizer {
    public final PictureShowActivity activity;

    public PictureResizer(PictureShowActivity activity) {
        this.activity = activity;
    }
}
