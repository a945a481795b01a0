/*
 * Click handler for DiscountDialog's buttons: action 0 starts PurchaseActivity from the dialog's
 * activity and dismisses it, and every other action cancels the dialog so its cancel listener
 * runs.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

public final class DiscountButtonListener implements View.OnClickListener {

    public final int action;
    public final DiscountDialog owner;

    public DiscountButtonListener(DiscountDialog owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Activity activity = owner.activity;
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                // Dismissing fires the dialog's dismiss listener, which clears its handler.
                owner.dismiss();
                break;
            default:
                owner.cancel();
                break;
        }
    }
}
