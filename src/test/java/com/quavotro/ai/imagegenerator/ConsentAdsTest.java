/*
 * Starts MainActivity under Robolectric with frames paused, answers the age picker and the consent
 * form, and checks what lands in preferences, the shared AdRequestConfig and AppLovin's privacy
 * flags. Each test starts and ends with a fresh config whose tags are -1, so an unset tag can be
 * told from a written 0 or 1. The helpers wait through MainLooper.await instead of sleeping.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ads.AdRequestConfig;
import ads.BannerView;
import adsinternal.AdsSettings;
import processing.ProcessingImageDao;
import stubs.server.ImageApiServer;

/** Age question, consent form, ads SDK start and banner for a user without premium. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("i2vK0jS9mw", 0);
        // WdOOgTerxG is set true before any activity starts, the same flag AppStartTest sets
        // before opening MainActivity.
        prefs.edit().putBoolean("WdOOgTerxG", true).apply();
        resetAdsConfig();
    }

    @After
    public void tearDown() {
        resetAdsConfig();
        // AppLovin's privacy flags are static, so both are put back to false to keep them from
        // leaking into the next test.
        AppLovinPrivacySettings.setHasUserConsent(false, null);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, null);
    }

    private static void resetAdsConfig() {
        // Both tags start at -1, meaning unset; after a cancelled age question, underAgeTag is
        // expected to stay -1.
        AdsSettings.getInstance().requestConfig = new AdRequestConfig(-1, -1, null, new ArrayList());
    }

    private static AdRequestConfig config() {
        return (AdRequestConfig) AdsSettings.getInstance().requestConfig;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static DatePickerDialog agePicker() {
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickBirthDate(LocalDate date) throws InterruptedException {
        DatePickerDialog picker = agePicker();
        // DatePicker months count from 0, so LocalDate's month is lowered by one; for example,
        // May, month 5, becomes 4.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !picker.isShowing());
    }

    /** Waits for the consent form and clicks its button with this label. */
    private static void answerForm(String label) throws InterruptedException {
        // Waits until the latest dialog is no longer a picker and is showing, so a still-visible
        // age picker is not taken for the form.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog) && ShadowDialog.getLatestDialog().isShowing());
        Dialog form = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // For text views, findViewsWithText matches any text containing the label, ignoring case,
        // so "Consent" also finds "Do not consent"; the exact equality check below clicks only the
        // right button.
        form.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) {
            if (((TextView) button).getText().toString().equals(label)) {
                button.performClick();
            }
        }
        // The click must close the form; if no button had exactly this label, nothing was clicked
        // and this check fails.
        assertFalse(form.isShowing());
    }

    @Test
    public void childBirthDateStoresTrueAndIsReadBackOnNextStart() throws Exception {
        start();
        // A birth date ten years before today is under thirteen, so the answer is stored as the
        // text True.
        pickBirthDate(LocalDate.now().minusYears(10));
        assertEquals("True", prefs.getString("f8mtQCXyht", null));
        answerForm("Consent");
        assertEquals(1, config().childDirectedTag);
        assertEquals(1, config().underAgeTag);
        assertTrue(AppLovinPrivacySettings.hasUserConsent);
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser);

        // Next start: no age question, the form comes at once and the stored status sets the tags.
        resetAdsConfig();
        start();
        // Refusing this time still gives tags of 1, showing that they come from the stored True
        // and not from the consent answer.
        answerForm("Do not consent");
        assertEquals(1, config().childDirectedTag);
        assertEquals(1, config().underAgeTag);
    }

    @Test
    public void thirteenthBirthdayStoresFalseAndRefusalReachesAppLovin() throws Exception {
        start();
        // Exactly thirteen years before today lands on the birthday, which counts as not a child,
        // so the stored text is False.
        pickBirthDate(LocalDate.now().minusYears(13));
        assertEquals("False", prefs.getString("f8mtQCXyht", null));
        // Consent is set true first, so the false read afterwards proves the refusal was passed on
        // rather than left at its default.
        AppLovinPrivacySettings.setHasUserConsent(true, null);
        answerForm("Do not consent");
        assertEquals(0, config().childDirectedTag);
        assertEquals(0, config().underAgeTag);
        assertFalse(AppLovinPrivacySettings.hasUserConsent);
        assertFalse(AppLovinPrivacySettings.isAgeRestrictedUser);
    }

    @Test
    public void cancellingAgeQuestionStillLoadsFormAndCounts() throws Exception {
        start();
        agePicker().cancel();
        answerForm("Consent");
        assertEquals(1, prefs.getInt("DIPSVNuoie", 0));
        // The cancel leaves f8mtQCXyht absent instead of storing False.
        assertFalse(prefs.contains("f8mtQCXyht"));
        // Unspecified: not child-directed, under-age unknown, AppLovin treats it as age-restricted.
        assertEquals(0, config().childDirectedTag);
        assertEquals(-1, config().underAgeTag);
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser);
    }

    @Test
    public void afterConsentTheAdaptiveBannerSitsInAdContainer() throws Exception {
        MainActivity main = start();
        pickBirthDate(LocalDate.of(1990, 5, 1));
        FrameLayout container = main.findViewById(R.id.adContainer);
        assertEquals(0, container.getChildCount());
        answerForm("Consent");
        await(() -> container.getChildCount() == 1);
        BannerView banner = (BannerView) container.getChildAt(0);
        assertEquals("banner-main", banner.adUnitId);
        float density = main.getResources().getDisplayMetrics().density;
        assertTrue(banner.adSize.adaptive);
        // The adaptive width is the container's width in dp, that is pixels divided by density,
        // with the fraction dropped by the int cast.
        assertEquals((int) (container.getWidth() / density), banner.adSize.width);
        // The 320 dp wide container gives 320 / 320 * 50 = 50 dp.
        assertEquals(50, banner.adSize.height);
    }

    /** A full-screen ad that can't load: after a second the button generates without one. */
    @Test
    public void failedFullScreenAdLetsGenerateGoWithoutAd() throws Exception {
        // The server starts before the activity so the generate click has an API to reach, and it
        // is stopped in finally even when an assertion fails.
        ImageApiServer.start();
        try {
            CreationActivity activity = CreateFromTextTest.openCreation(R.id.textButton);
            activity.adHelper = new ProcessingImageDao(activity, "");
            activity.loadAd();
            // While the ad is loading the button stays disabled, so a click cannot start a
            // generation yet.
            assertFalse(activity.binding.generateButton.isEnabled());
            await(() -> !activity.adLoaded && activity.binding.generateButton.isEnabled());
            assertEquals(activity.getString(R.string.generate), activity.binding.generateButton.getText().toString());
            activity.binding.promptInput.setText("a red fox");
            Dialog before = ShadowDialog.getLatestDialog();
            activity.binding.generateButton.performClick();
            // No pending resume and an unchanged latest dialog show that the click neither waited
            // for an ad nor displayed one.
            assertFalse(activity.resumePending);
            assertEquals(before, ShadowDialog.getLatestDialog());
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(ProcessingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ImageApiServer.stop();
        }
    }
}
