package app.listeners;

import android.view.View;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;

/**
 * Runs a CreationActivity step chosen by type. Type 0 collapses the options panel and sets the
 * arrow to point down, the same state type 1 of CreationClickListener uses for collapsed; any
 * other type lets the user generate without an ad (after a failed ad load).
 */
public final class CreationRunnable implements Runnable {
    public final int type;
    public final CreationActivity activity;

    public CreationRunnable(CreationActivity creationActivity, int type) {
        this.type = type;
        this.activity = creationActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.activity.binding.optionsLayout.setVisibility(View.GONE);
                this.activity.binding.arrowIcon.setImageResource(R.drawable.arrow_down);
                return;
            default:
                this.activity.refreshGenerateButton();
                return;
        }
    }
}
