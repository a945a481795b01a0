/*
 * Builds a title-less discount dialog whose "hurry" text keeps pulsing. onCreate checks four views
 * and stores them in a DiscountBinding. It then starts the pulse through animateTimer and
 * HurryAnimator, posts a runnable on the handler, and attaches DiscountButtonListener to both
 * buttons plus cancel and dismiss listeners. DiscountDismissListener shares the handler and clears
 * it when the dialog closes.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavotro.ai.imagegenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.consent.CancelAction;
import app.prefs.RewardHelper;
import views.ViewFinder;
import binding.DiscountBinding;

public final class DiscountDialog extends Dialog {

    public final Activity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;

    /**
     * Bound to the looper of the thread that constructs the dialog, so construction needs a thread
     * that has one, normally the main thread; Looper.myLooper() is null anywhere else.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    /**
     * Null until onCreate has found every view, and animateTimer and HurryAnimator dereference it,
     * so neither may run before that.
     */
    public DiscountBinding binding;

    public final RewardHelper helper;

    public DiscountDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The editor is made once here and reused by the listeners that write to this preference
        // file.
        prefs = this.activity.getSharedPreferences("ZiKEfTdes0", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        this.helper = new RewardHelper(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_discount);

        View root = findViewById(R.id.cv_container);
        // missingId follows the next required view, so the exception names the first one absent,
        // checked in the order no button, ok button, hurry text, timer text.
        int missingId = R.id.btn_donatedialog_no;
        MaterialButton noButton = (MaterialButton) ViewFinder.find(R.id.btn_donatedialog_no, root);
        if (noButton != null) {
            missingId = R.id.btn_donatedialog_ok;
            MaterialButton okButton = (MaterialButton) ViewFinder.find(R.id.btn_donatedialog_ok, root);
            if (okButton != null) {
                MaterialCardView card = (MaterialCardView) root;
                missingId = R.id.tv_dialog_discount_hurry;
                TextView hurryText = (TextView) ViewFinder.find(R.id.tv_dialog_discount_hurry, root);
                if (hurryText != null) {
                    missingId = R.id.tv_dialog_discount_timer;
                    TextView timerText = (TextView) ViewFinder.find(R.id.tv_dialog_discount_timer, root);
                    if (timerText != null) {
                        binding = new DiscountBinding(card, noButton, okButton, card, hurryText, timerText);
                        Window w = getWindow();
                        if (w != null) { w.setBackgroundDrawableResource(android.R.color.transparent); }

                        // Only the first shrink step starts here; after it the loop keeps itself
                        // going through animation end actions, not through the handler.
                        animateTimer();
                        handler.post(new androidx.activity.d_2(this, 18));

                        binding.okButton.setOnClickListener(new DiscountButtonListener(this, 0));
                        binding.noButton.setOnClickListener(new DiscountButtonListener(this, 1));
                        setOnCancelListener(new CancelAction(this, 2));
                        // cancel() also dismisses, so this listener runs whether the dialog is
                        // cancelled or dismissed.
                        setOnDismissListener(new DiscountDismissListener(this));
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void animateTimer() {
        // Shrinks the hurry text to 60% over one second; HurryAnimator step 0 then grows it back
        // to full size over another second, giving a two-second pulse that repeats.
        binding.hurryText.animate().scaleX(0.6f).scaleY(0.6f)
                .setDuration(1000).withEndAction(new HurryAnimator(this, 0));
    }
}
