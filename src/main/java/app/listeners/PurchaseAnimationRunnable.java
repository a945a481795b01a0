package app.listeners;

import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

/**
 * Mode 0 animates the button to full scale and opacity over 1000 ms, then runs mode 1, which calls
 * animateButton.
 */
public final class PurchaseAnimationRunnable implements Runnable {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseAnimationRunnable(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PurchaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.binding.buttonView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new PurchaseAnimationRunnable(activity, 1));
                break;
            default:
                activity.animateButton();
                break;
        }
    }
}
