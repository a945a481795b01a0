/*
 * Click handler for RateDialog's buttons. Action 0 opens the app's store page and records an
 * integer in the dialog's preference file before dismissing. Any other action cancels the dialog.
 */
package ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public final class RateButtonListener implements View.OnClickListener {

    public final int action;
    public final RateDialog owner;

    public RateButtonListener(RateDialog owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The market URI names this app by its package name, so the same code targets
                // whichever app it is built into.
                Uri uri = Uri.parse(
                        "market://details?id="
                                + owner.getContext()
                                .getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // FLAG_ACTIVITY_NEW_DOCUMENT is added only from Lollipop on, where it exists; the
                // store then opens as its own task without staying in this app's back stack.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        : Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

                intent.addFlags(flags);

                try {
                    owner.getContext().startActivity(intent);
                } catch (Exception e) {
                    owner.getContext().startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id="
                                    + owner.getContext()
                                    .getPackageName())));
                }
                // Saves the value 10 under this key, whether the store opened through the market
                // URI or the web fallback.
                owner.prefsEditor
                        .putInt("tPWJY3IX4b", 10)
                        .apply();
                owner.dismiss();
                break;
            default:
                owner.cancel();
                break;
        }
    }
}
