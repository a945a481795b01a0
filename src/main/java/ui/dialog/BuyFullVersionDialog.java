/*
 * Shows the buy-full-version layout as a title-less dialog and wires its two buttons to
 * BuyDialogClickListener, ok as action 0 and no as action 1. onCreate looks both buttons up under
 * the container view. If either is absent, it throws with the resource name of the first one it
 * could not find.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.listeners.CreationCallback;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

public final class BuyFullVersionDialog extends Dialog {

    /**
     * Read by the click listener, which casts it to CreationCallback to reach the activity and
     * type.
     */
    public final DialogCallback binding;

    public BuyFullVersionDialog(CreationActivity activity, CreationCallback binding) {
        super(activity);
        this.binding = binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_full_version);

        View root = findViewById(R.id.cv_container);
        // missingId is set to each id just before that view is looked up, so a failed chain
        // reports the first absent view; e.g. if only the no button exists, the message names the
        // ok button's id.
        int missingId = R.id.btn_dialog_buy_full_version_no;
        MaterialButton noButton = (MaterialButton) ViewFinder.find(R.id.btn_dialog_buy_full_version_no, root);
        if (noButton != null) {
            missingId = R.id.btn_dialog_buy_full_version_ok;
            MaterialButton okButton = (MaterialButton) ViewFinder.find(R.id.btn_dialog_buy_full_version_ok, root);
            if (okButton != null) {
                MaterialCardView card = (MaterialCardView) root;
                Window w = getWindow();
                if (w != null) {
                    // A transparent window background leaves only the card visible instead of the
                    // default dialog frame.
                    w.setBackgroundDrawableResource(android.R.color.transparent);
                }

                okButton.setOnClickListener(new BuyDialogClickListener(this, 0));
                noButton.setOnClickListener(new BuyDialogClickListener(this, 1));
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
