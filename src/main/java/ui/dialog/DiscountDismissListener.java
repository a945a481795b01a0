/*
 * When DiscountDialog closes, removes every pending callback and message from its handler, since a
 * null token matches them all, so nothing posted there runs after the dialog is gone.
 */
package ui.dialog;

import android.content.DialogInterface;

public final class DiscountDismissListener implements DialogInterface.OnDismissListener {

    public final DiscountDialog owner;

    public DiscountDismissListener(DiscountDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.handler.removeCallbacksAndMessages(null);
    }
}
