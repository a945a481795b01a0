/*
 * Opens PurchaseActivity from the main screen's premium button and checks it against the
 * activity's billing client, whose launched flow and purchases the test can read or set.
 * openLoaded waits until the screen is no longer busy and the second offer has arrived, so tests
 * can read prices and offers directly. No purchase completes here: buying ends with the failure
 * toast, and the flag read through FlagPrefs stays unset.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.prefs.FlagPrefs;
import e2.b_2;
import e2.d_2;

/** The purchase screen lists the billing stand-in's plans, buys unpaid, links and closes. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void noHandedPurchases() {
        // Clears what handedPurchaseWithBadSignatureIsDropped passed to setPurchases, so later
        // tests open the screen without it.
        b_2.setPurchases();
    }

    /** Opens the screen from the main screen's premium button and waits until billing answered. */
    private PurchaseActivity openLoaded() throws InterruptedException {
        // Written before MainActivity starts, so the main screen is created with this preference
        // already set. The file and key names must match the app's.
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.premiumButton).performClick();
        // The premium button must start an activity, and that intent, extras included, is what
        // opens the purchase screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, open).setup().get();
        // Waits for both the busy flag to clear and the second plan's offer, so both prices are
        // filled in.
        await(() -> !activity.isBusy && activity.offers.get(1) != null);
        return activity;
    }

    @Test
    public void listsTwoPlansWithPrices() throws Exception {
        PurchaseActivity activity = openLoaded();

        assertEquals("$4.99", activity.binding.plan1Price.getText().toString());
        assertEquals("$29.99", activity.binding.plan2Price.getText().toString());
        // Offers follow SUBSCRIPTION_IDS order: index 0 is plan 1 and index 1 is plan 2.
        assertEquals(BillingManager.SUBSCRIPTION_IDS[0], activity.offers.get(0).productDetails.productId);
        assertEquals(BillingManager.SUBSCRIPTION_IDS[1], activity.offers.get(1).productDetails.productId);
        assertTrue(activity.purchases.isEmpty());
    }

    @Test
    public void buyingPlan2IsAnsweredUnpaid() throws Exception {
        PurchaseActivity activity = openLoaded();
        activity.binding.plan2.performClick();
        activity.binding.buttonView.performClick();
        // The client records the flow it was asked to launch, which is read below after the toast
        // shows.
        b_2 client = activity.billingManager.billingClient;
        await(() -> ShadowToast.getLatestToast() != null);

        // The flow carries exactly one product, plan 2's details, with an offer token made of
        // offer- plus the product id.
        d_2 plan = (d_2) client.launchedFlow.productDetailsParams.get(0);
        assertEquals(1, client.launchedFlow.productDetailsParams.size());
        assertSame(activity.offers.get(1).productDetails, plan.productDetails);
        assertEquals("offer-" + BillingManager.SUBSCRIPTION_IDS[1], plan.offerToken);
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.purchases.isEmpty());
        assertFalse(new FlagPrefs(app).isFlagSet());
    }

    @Test
    public void buyButtonPulses() {
        // Opened directly, without waiting for billing, because only the button animation is
        // checked.
        View button = Robolectric.buildActivity(PurchaseActivity.class).setup().get().binding.buttonView;
        // Each pass advances the looper clock by one second in 10 ms steps, so animation frames
        // run. The button should be at 0.9 scale after 1 s, back at 1 after 2 s, and at 0.9 again
        // after 3 s, within 0.01.
        for (float scale : new float[] {0.9f, 1f, 0.9f}) {
            for (int t = 0; t < 1000; t += 10) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertEquals(scale, button.getScaleX(), 0.01f);
        }
    }

    @Test
    public void handedPurchaseWithBadSignatureIsDropped() throws Exception {
        // The purchase is for plan 2 and marked acknowledged, but its signature does not verify,
        // so the screen drops it and the flag stays unset.
        b_2.setPurchases(new Purchase("{\"productId\":\"" + BillingManager.SUBSCRIPTION_IDS[1]
                + "\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl"));

        PurchaseActivity activity = openLoaded();

        assertTrue(activity.purchases.isEmpty());
        assertFalse(new FlagPrefs(app).isFlagSet());
    }

    @Test
    public void subscriptionsPageAndClose() throws Exception {
        PurchaseActivity activity = openLoaded();
        activity.findViewById(R.id.subscriptionsButton).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The subscriptions button opens the store's subscription management page with a view
        // intent.
        assertEquals("https://play.google.com/store/account/subscriptions", page.getDataString());

        activity.findViewById(R.id.closeButton).performClick();
        // Close finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
