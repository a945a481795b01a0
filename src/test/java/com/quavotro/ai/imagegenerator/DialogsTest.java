/*
 * Opens each dialog from the screen that shows it and checks which preferences it writes and where
 * it leads. Pressing back on MainActivity chooses a dialog from two counters in one preferences
 * file. The first counter below 10 brings the rate dialog. At 10 the second counter decides: the
 * donate dialog at 1, the discount dialog at 0 or 2. Clicks are followed by a short looper run so
 * that the dismissals and launches posted by the dialogs take effect, and launches are read from
 * the application's shadow.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ui.dialog.BuyFullVersionDialog;
import ui.dialog.DiscountDialog;
import ui.dialog.DonateDialog;
import ui.dialog.LanguageDialog;
import ui.dialog.RateDialog;

/** The language, rate, discount, donate and buy-full-version dialogs, opened where the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        // Marks the intro as done so that MainActivity stays open instead of redirecting.
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        prefs = app.getSharedPreferences("ZiKEfTdes0", 0);
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // assertSame on the class rejects subclasses, so only the exact dialog type passes.
        assertSame(type, dialog.getClass());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // 10 ms lets the work posted by the click run, such as a dismissal or the start of the
        // next screen.
        run(10);
    }

    private static boolean checked(Dialog dialog, int id) {
        ImageView check = dialog.findViewById(id);
        // A row counts as checked only if its image was created from R.drawable.check; a row with
        // no drawable counts as unchecked.
        return check.getDrawable() != null && shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.check;
    }

    private Intent next() {
        // The application's shadow sees launches started from any context, dialogs included.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Leaves the main screen with back, as a user would, and returns the dialog it shows. */
    private static Dialog back(MainActivity main, Class<? extends Dialog> expected) {
        main.onBackPressed();
        // The dialog after back is shown through posted work, so 100 ms is run before looking for
        // it.
        run(100);
        return shown(expected);
    }

    private static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void languageOkSavesTheCodeAndRecreatesTheMainScreenInIt() {
        // The controller is kept because recreate replaces the activity it holds, and
        // controller.get() then returns the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.languageButton).performClick();
        Dialog dialog = shown(LanguageDialog.class);
        // With no saved language the default row starts checked.
        assertTrue(checked(dialog, R.id.img_language_default));
        click(dialog, R.id.ly_language_german);
        assertTrue(checked(dialog, R.id.img_language_german));
        assertFalse(checked(dialog, R.id.img_language_default));
        click(dialog, R.id.btn_dialoglanguage_ok);
        try {
            run(100);
        } catch (NullPointerException e) {
            // Robolectric's recreate ends with a window-focus step that needs a drawn frame,
            // which paused frames hold back; the new activity is resumed by then.
            if (!Arrays.toString(e.getStackTrace()).contains("windowFocusChanged")) throw e;
        }
        // OK saves the chosen code, "de" for German.
        assertEquals("de", prefs.getString("lnvf6WEzDR", null));
        assertTrue(main.isDestroyed());
        assertNotSame(main, controller.get());
        // The new instance runs with the saved language as its locale.
        assertEquals(Locale.GERMAN, controller.get().getResources().getConfiguration().locale);
    }

    @Test
    public void languageCancelKeepsTheSavedChoice() {
        // A saved "fr" preselects French when the dialog opens.
        prefs.edit().putString("lnvf6WEzDR", "fr").apply();
        MainActivity main = mainScreen();
        Locale before = main.getResources().getConfiguration().locale;
        main.findViewById(R.id.languageButton).performClick();
        Dialog dialog = shown(LanguageDialog.class);
        assertTrue(checked(dialog, R.id.img_language_french));
        click(dialog, R.id.ly_language_german);
        // Cancel drops the German choice made in the dialog, so neither the preference nor the
        // screen changes.
        click(dialog, R.id.btn_dialoglanguage_cancel);
        assertFalse(dialog.isShowing());
        assertEquals("fr", prefs.getString("lnvf6WEzDR", null));
        assertFalse(main.isDestroyed());
        assertEquals(before, main.getResources().getConfiguration().locale);
    }

    /** In-app review cannot run here, so leaving the main screen falls back to the rate dialog. */
    @Test
    public void rateOkOpensTheStorePageAndStopsAsking() {
        MainActivity main = mainScreen();
        Dialog dialog = back(main, RateDialog.class);
        // The extra 400 ms lets the dialog lay out before its sizes and stars are read.
        run(400);
        View ok = dialog.findViewById(R.id.btn_ratedialog_ok);
        // A laid-out OK button is never narrower than its minimum width.
        assertTrue(ok.getWidth() >= ok.getMinimumWidth());
        ImageView star = dialog.findViewById(R.id.img_ratedialog_star5);
        assertEquals(android.R.drawable.star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        click(dialog, R.id.btn_ratedialog_ok);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // OK sets the first counter straight to 10, the value at which the discount tests see
        // leaving skip the rate dialog.
        assertEquals(10, prefs.getInt("tPWJY3IX4b", 0));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Without a store app the web page opens instead.
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the web URL only, so only the fallback intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // The counter is reset so that back shows the rate dialog again.
        prefs.edit().putInt("tPWJY3IX4b", 0).apply();
        click(back(main, RateDialog.class), R.id.btn_ratedialog_ok);
        assertEquals(web, next().getData());
        assertEquals(10, prefs.getInt("tPWJY3IX4b", 0));
        shadowOf(app).checkActivities(false);
    }

    @Test
    public void rateCancelCountsAndLeaves() {
        prefs.edit().putInt("tPWJY3IX4b", 8).apply();
        MainActivity main = mainScreen();
        Dialog dialog = back(main, RateDialog.class);
        click(dialog, R.id.btn_ratedialog_no);
        // Cancel raises the first counter by one, 8 to 9, and closes the main screen.
        assertEquals(9, prefs.getInt("tPWJY3IX4b", 0));
        assertTrue(main.isFinishing());
    }

    /** Once rated, leaving offers the discount and the donate dialog in turn, counted by one key. */
    @Test
    public void discountCountsDownAndCancelCountsAndLeaves() {
        prefs.edit().putInt("tPWJY3IX4b", 10).apply();
        MainActivity main = mainScreen();
        Dialog dialog = back(main, DiscountDialog.class);
        TextView timer = dialog.findViewById(R.id.tv_dialog_discount_timer);
        View buy = dialog.findViewById(R.id.btn_donatedialog_ok);
        assertTrue(buy.getWidth() >= buy.getMinimumWidth());
        // The discount timer starts at 15:00 and, as the next steps show, loses one second per
        // second of looper time.
        assertEquals("15:00", timer.getText().toString());
        run(1000);
        assertEquals("14:59", timer.getText().toString());
        click(dialog, R.id.btn_donatedialog_no);
        // Cancel raises the second counter from 0 to 1, which makes the next exit show the donate
        // dialog.
        assertEquals(1, prefs.getInt("yWuSEDmM0r", 0));
        assertTrue(main.isFinishing());
        run(2000);
        // After cancel the timer stops: two more seconds leave it at 14:59.
        assertEquals("14:59", timer.getText().toString());
    }

    @Test
    public void discountOkOpensPurchase() {
        prefs.edit().putInt("tPWJY3IX4b", 10).putInt("yWuSEDmM0r", 2).apply();
        MainActivity main = mainScreen();
        Dialog dialog = back(main, DiscountDialog.class);
        click(dialog, R.id.btn_donatedialog_ok);
        assertEquals(PurchaseActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // OK on the discount leaves the second counter unchanged.
        assertEquals(2, prefs.getInt("yWuSEDmM0r", 0));
    }

    @Test
    public void donateOkOpensPurchaseAndCancelCountsAndLeaves() {
        prefs.edit().putInt("tPWJY3IX4b", 10).putInt("yWuSEDmM0r", 1).apply();
        MainActivity main = mainScreen();
        click(back(main, DonateDialog.class), R.id.btn_donatedialog_ok);
        assertEquals(PurchaseActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(main.isFinishing());
        click(back(main, DonateDialog.class), R.id.btn_donatedialog_no);
        // Cancel on donate moves the second counter from 1 to 2, at which the discount dialog
        // comes back.
        assertEquals(2, prefs.getInt("yWuSEDmM0r", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void imageCountWithoutPremiumOffersTheFullVersion() {
        // The creation screen is built straight from an intent carrying the mode, without going
        // through the main screen.
        Intent intent = new Intent(app, CreationActivity.class).putExtra("extra_generate_mode", "generate_with_text");
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class, intent).setup().get();
        creation.findViewById(R.id.plusButton).performClick();
        Dialog dialog = shown(BuyFullVersionDialog.class);
        click(dialog, R.id.btn_dialog_buy_full_version_ok);
        assertEquals(PurchaseActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // Without premium, minus also opens the buy-full-version dialog.
        creation.findViewById(R.id.minusButton).performClick();
        dialog = shown(BuyFullVersionDialog.class);
        click(dialog, R.id.btn_dialog_buy_full_version_no);
        assertFalse(dialog.isShowing());
        // "No" only closes the dialog: no purchase screen opens and the count stays 1.
        assertNull(next());
        assertEquals(1, creation.imageCount);
        assertFalse(creation.isFinishing());
    }
}
