/*
 * Shows the donate layout as a title-less dialog. onCreate looks up the no and ok buttons under
 * the container view and wires them to DonateButtonListener, ok as action 0 and no as action 1. It
 * also attaches a CancelAction with code 3. If a button is absent, it throws naming the first id
 * it failed to find.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quavotro.ai.imagegenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.consent.CancelAction;
import views.ViewFinder;

public final class DonateDialog extends Dialog {

    public final Activity activity;
    public final SharedPreferences prefs;
    /**
     * Made once from the private preference file opened in the constructor.
     */
    public final SharedPreferences.Editor prefsEditor;

    public DonateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        prefs = activity.getSharedPreferences("ZiKEfTdes0", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_donate);

        View v = findViewById(R.id.cv_container);
        // missingId is advanced before each lookup, so the exception reports the no button if it
        // is absent and otherwise the ok button.
        int missingId = R.id.btn_donatedialog_no;
        MaterialButton noButton = (MaterialButton) ViewFinder.find(R.id.btn_donatedialog_no, v);
        if (noButton != null) {
            missingId = R.id.btn_donatedialog_ok;
            MaterialButton okButton = (MaterialButton) ViewFinder.find(R.id.btn_donatedialog_ok, v);
            if (okButton != null) {
                MaterialCardView card = (MaterialCardView) v;
                Window w = getWindow();
                if (w != null) {
                    // A transparent window background leaves only the card visible instead of the
                    // default dialog frame.
                    w.setBackgroundDrawableResource(android.R.color.transparent);
                }

                okButton.setOnClickListener(new DonateButtonListener(this, 0));
                noButton.setOnClickListener(new DonateButtonListener(this, 1));
                setOnCancelListener(new CancelAction(this, 3));
                return;
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
