/*
 * Handles both buttons of BuyFullVersionDialog: action 0 opens PurchaseActivity from the activity
 * held by the dialog's CreationCallback and then dismisses the dialog, and any other action
 * cancels it.
 */
package ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.listeners.CreationCallback;

import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

public final class BuyDialogClickListener implements View.OnClickListener {

    public final int action;
    public final BuyFullVersionDialog owner;

    public BuyDialogClickListener(BuyFullVersionDialog owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The dialog's field is declared as a DialogCallback, so it is cast back to the
                // CreationCallback given to the dialog's constructor; any other object there would
                // throw ClassCastException.
                CreationCallback callback = (CreationCallback) owner.binding;
                Context activity = callback.activity;
                switch (callback.type) {
                    case 1: {
                        activity.startActivity(new Intent(activity, PurchaseActivity.class));
                        break;
                    }
                    default: {
                        activity.startActivity(new Intent(activity, PurchaseActivity.class));
                        break;
                    }
                }
                // Dismiss rather than cancel, so a cancel listener does not fire after the
                // purchase screen opens.
                owner.dismiss();
                break;
            default:
                owner.cancel();
                break;
        }
    }
}
