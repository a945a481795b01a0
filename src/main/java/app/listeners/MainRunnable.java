/*
 * Runs MainActivity UI steps, with the step chosen by type. Type 0 counts the saved generations
 * and posts the result back with runOnUiThread, so it can run off the main thread. That result is
 * type 3, which shows the processing button when any generation exists, or type 4, which hides it.
 * Type 1 scrolls to the top. Type 2 scales and fades the animated layout in over one second, then
 * chains the pulse animation, which is any other type.
 */
package app.listeners;

import android.view.View;

import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

public final class MainRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainRunnable(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The full list is loaded only to compare its size with zero. A single stored
                // generation is enough to show the button.
                this.activity.runOnUiThread(this.activity.database.generationDao().getAll().size() > 0 ? new MainRunnable(this.activity, 3) : new MainRunnable(this.activity, 4));
                return;
            case 1:
                this.activity.binding.content.scrollView.scrollTo(0, 0);
                return;
            case 2:
                // withEndAction starts the pulse only after the 1000 ms scale and fade has
                // finished, not at the same time.
                this.activity.binding.content.animatedLayout.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L).withEndAction(new MainRunnable(this.activity, 5));
                return;
            case 3:
                this.activity.binding.content.processingButton.setVisibility(View.VISIBLE);
                return;
            case 4:
                this.activity.binding.content.processingButton.setVisibility(View.GONE);
                return;
            default:
                this.activity.animatePulse();
                return;
        }
    }
}
