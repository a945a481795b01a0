/*
 * Routes a dialog cancel to one of several owners chosen by kind. The consent manager requests
 * consent info again, and the main activity recreates itself. The rate, discount and donate
 * dialogs count the cancel in preferences and close their activity.
 */
package app.consent;

import android.app.Activity;
import android.content.DialogInterface;

import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import ui.dialog.DiscountDialog;
import ui.dialog.DonateDialog;
import ui.dialog.RateDialog;

public final class CancelAction implements DialogInterface.OnCancelListener { // Shared cancel listener; kind selects what the target is

	public final int kind;
	public final Object target;

	public CancelAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Any kind outside 0 to 3 treats the target as a RateDialog; a target of another type
		// throws ClassCastException.
		switch (kind) {
			default -> {
				RateDialog _this = (RateDialog) target;

				// A counter reads 0 when it is absent, so the first cancel stores 1.
				_this.prefsEditor.putInt("tPWJY3IX4b", _this.prefs.getInt("tPWJY3IX4b", 0) + 1).apply();

				_this.handler.removeCallbacksAndMessages(null);

				// Only a rating dialog that was opened automatically closes the activity.
				if (_this.autoStart) {
					_this.activity.finish();
				}
			}
			case 1 -> {
				Activity _this = (MainActivity) target;

				_this.recreate();
			}
			case 2 -> {
				DiscountDialog _this = (DiscountDialog) target;

				_this.prefsEditor.putInt("yWuSEDmM0r", _this.prefs.getInt("yWuSEDmM0r", 0) + 1).apply();

				_this.handler.removeCallbacksAndMessages(null);

				_this.activity.finish();
			}
			case 3 -> {
				DonateDialog _this = (DonateDialog) target;

				// This case uses the same key as the discount case, so cancels of both kinds add
				// to one count.
				_this.prefsEditor.putInt("yWuSEDmM0r", _this.prefs.getInt("yWuSEDmM0r", 0) + 1).apply();

				_this.activity.finish();
			}
			case 0 -> {
				ConsentManager _this = (ConsentManager) target;

				_this.loadConsentForm();

				_this.prefsEditor.putInt("DIPSVNuoie", _this.prefs.getInt("DIPSVNuoie", 0) + 1).apply();
			}
		}
	}
}
