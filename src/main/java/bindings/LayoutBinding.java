/*
 * Looks up four views by id in the activity's current content when built, so it must be
 * constructed after setContentView. Before that, findViewById returns null, and the final fields
 * would keep those nulls.
 */
package bindings;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.quavotro.ai.imagegenerator.R;

/**
 * Views of MainActivity's content that the listeners reach through {@code binding.content}.
 */
public final class LayoutBinding {
    public final FrameLayout adContainer;
    public final LinearLayout animatedLayout;
    public final MaterialButton processingButton;
    public final NestedScrollView scrollView;

    public LayoutBinding(Activity activity) {
        adContainer = activity.findViewById(R.id.adContainer);
        animatedLayout = activity.findViewById(R.id.animatedLayout);
        processingButton = activity.findViewById(R.id.processingButton);
        scrollView = activity.findViewById(R.id.scrollView);
    }
}
