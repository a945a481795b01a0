/*
 * Runs the purchase button animation in two steps. Mode 0 animates the button view to scale 1 and
 * alpha 1 over 1000 ms; when that ends, a mode 1 instance calls the activity's animateButton.
 */
package app.listeners;

import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

public final class PurchaseAnimationRunnable implements Runnable {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseAnimationRunnable(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.binding.buttonView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new PurchaseAnimationRunnable(this.activity, 1));
                break;
            default:
                this.activity.animateButton();
                break;
        }
    }
}
