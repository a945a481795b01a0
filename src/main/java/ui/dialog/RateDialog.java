/*
 * Shows a title-less rating dialog with two buttons and five star images. onCreate checks all
 * seven views and holds them in a RateBinding. It posts a runnable with that binding to a
 * main-thread handler after 400 ms and wires the buttons to RateButtonListener, ok as action 0 and
 * no as action 1. It also attaches a CancelAction with code 4. The preference editor made in the
 * constructor is what RateButtonListener writes through.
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
import android.widget.ImageView;

import com.quavotro.ai.imagegenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.consent.CancelAction;
import views.ViewFinder;
import viewbinding.RateBinding;

public final class RateDialog extends Dialog {

    /**
     * Set to true by the only constructor.
     */
    public final boolean autoStart;
    public final Activity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;

    /**
     * Created in onCreate, so it is null before the dialog is first created.
     */
    public Handler handler;
    public boolean shouldShow = true;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.autoStart = true;
        prefs = this.activity.getSharedPreferences("ZiKEfTdes0", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        View root = findViewById(R.id.cv_container);
        // missingId is set before each lookup in the order no, ok, then stars one to five, so the
        // exception names the first view the layout lacks; e.g. a missing third star reports
        // img_ratedialog_star3.
        int missingId = R.id.btn_ratedialog_no;
        MaterialButton noButton = (MaterialButton) ViewFinder.find(R.id.btn_ratedialog_no, root);
        if (noButton != null) {
            missingId = R.id.btn_ratedialog_ok;
            MaterialButton okButton = (MaterialButton) ViewFinder.find(R.id.btn_ratedialog_ok, root);
            if (okButton != null) {
                MaterialCardView card = (MaterialCardView) root;
                missingId = R.id.img_ratedialog_star1;
                ImageView star1 = (ImageView) ViewFinder.find(R.id.img_ratedialog_star1, root);
                if (star1 != null) {
                    missingId = R.id.img_ratedialog_star2;
                    ImageView star2 = (ImageView) ViewFinder.find(R.id.img_ratedialog_star2, root);
                    if (star2 != null) {
                        missingId = R.id.img_ratedialog_star3;
                        ImageView star3 = (ImageView) ViewFinder.find(R.id.img_ratedialog_star3, root);
                        if (star3 != null) {
                            missingId = R.id.img_ratedialog_star4;
                            ImageView star4 = (ImageView) ViewFinder.find(R.id.img_ratedialog_star4, root);
                            if (star4 != null) {
                                missingId = R.id.img_ratedialog_star5;
                                ImageView star5 = (ImageView) ViewFinder.find(R.id.img_ratedialog_star5, root);
                                if (star5 != null) {
                                    RateBinding binding = new RateBinding(card, noButton, okButton, card,
                                            star1, star2, star3, star4, star5);
                                    Window w = getWindow();
                                    if (w != null) {
                                        // A transparent window background leaves only the card
                                        // visible instead of the default dialog frame.
                                        w.setBackgroundDrawableResource(android.R.color.transparent);
                                    }

                                    // Tied to the main looper, unlike DiscountDialog's handler, so
                                    // the delayed runnable runs on the UI thread whichever thread
                                    // created the dialog.
                                    handler = new Handler(Looper.getMainLooper());
                                    // Runs 400 ms after creation with the binding holding all five
                                    // stars.
                                    handler.postDelayed(new androidx.appcompat.widget.j_2(this, 18, binding), 400L);

                                    binding.okButton.setOnClickListener(new RateButtonListener(this, 0));
                                    binding.noButton.setOnClickListener(new RateButtonListener(this, 1));
                                    setOnCancelListener(new CancelAction(this, 4));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
