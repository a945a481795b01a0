/*
 * Connects to a billing service through the billingClient object and checks each reported
 * purchase. For each one, it passes the purchase's JSON and signature fields, with a key from
 * native code, to PurchaseVerifier.verify, and records those that pass in purchases. The
 * constructor builds the client with this instance as its listener, then hands a first task thread
 * to startConnection. executeServiceRequest starts later tasks at once when ready is set, or
 * routes them through startConnection. onPause, onResume and endConnection share lock and the
 * paused flag, so a pause set in e keeps endConnection from disconnecting until onResume runs.
 */
package com.quavotro.ai.imagegenerator.inappbilling;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.widget.Toast;

import androidx.emoji2.text.n_2;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.c_2;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.t1_2;

import app.task.TaskDispatcher;

import e2.b_2;
import e2.g_2;
import e2.l_2;
import e2.o_2;
import e2.r_2;

import billing.QueryPurchasesTask;
import billing.BillingCallback;

import logging.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.security.PurchaseVerifier;

import app.net.Dispatcher;

public class BillingManager implements l_2 {

    /**
     * Zero plays three roles below: the flags passed to queryIntentServices, the index of the
     * first resolved service, and the value billingClient.a is reset to when binding fails.
     */
    public static final int INITIAL_STATE = 0;
    /** The subscription product ids: plan 1, plan 2. */
    public static final String[] SUBSCRIPTION_IDS = {"premium_monthly", "premium_yearly"};
    public boolean ready;
    /**
     * Filled by e with purchases that pass verification and map to state 1; this class only
     * appends to it.
     */
    public final ArrayList purchases = new ArrayList();
    public final Activity activity;
    /**
     * Set to null by endConnection after b() reports true and a() has run.
     */
    public b_2 billingClient;
    public final BillingCallback purchaseListener;
    /**
     * While true, endConnection returns without doing anything; set by onPause, including from e
     * for an unacknowledged purchase, and cleared by onResume.
     */
    public boolean paused;
    /**
     * Guards paused and the disconnect; Java monitors are reentrant, so onResume can call
     * endConnection while already holding this lock.
     */
    public final Object lock = new Object();
    /**
     * When true, onResume calls endConnection after clearing paused.
     */
    public boolean shouldDisconnect;

    public BillingManager(Activity activity, BillingCallback purchaseListener) {
        this.activity = activity;
        // activity is stored before the check, but a null one still throws before any client is
        // built or connection started.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new b_2(activity, this);
        this.purchaseListener = purchaseListener;
        // The first task thread is not started here; startConnection wraps it in a Dispatcher with
        // mode 2.
        startConnection(new Thread(new n_2(this,activity,purchaseListener,6)));
    }

    @Override
    public final void e(g_2 billingResult, List purchasesList) {
        int responseCode = billingResult.b;
        // Only two codes are acted on: 0 processes the list, 1 shows a short purchase_failed
        // toast, and any other code is ignored.
        if (responseCode == 0) {
            if (purchasesList != null) {
                for (Iterator iterator = purchasesList.iterator(); iterator.hasNext(); ) {
                    final Purchase purchase = (Purchase) iterator.next();
                    String originalJson = purchase.a;
                    String sign = purchase.b;
                    boolean verified = false;
                    try {
                        // An IOException leaves verified false, so the purchase is dropped the
                        // same way as one that fails the check.
                        verified = PurchaseVerifier.verify(getPublicKey(), originalJson, sign);
                    } catch (IOException ignored) {
                    }
                    // Purchases whose signature does not verify are skipped
                    if (verified) {
                        JSONObject jSONObject = purchase.c;
                        // A missing purchaseState defaults to 1. A purchaseState of 4 maps to 2
                        // and the purchase is not recorded; any other value, such as 0, 1 or the
                        // default, maps to 1.
                        int purchaseState = jSONObject.optInt("purchaseState", 1);
                        int latestPurchaseState = purchaseState != 4 ? 1 : 2;
                        if (latestPurchaseState == 1) {
                            // A missing acknowledged field counts as true, so only an explicit
                            // false triggers the extra request.
                            if (!jSONObject.optBoolean("acknowledged", true)) {
                                String string = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                                // Setting paused first makes any endConnection call return early
                                // until onResume clears it.
                                onPause();
                                executeServiceRequest(new Thread(new TaskDispatcher(this, 9, string)));
                            }
                            // Recorded whether or not it still needed acknowledging.
                            purchases.add(purchase);
                        }
                    }
                }
            }
            // Runs after the loop even when purchasesList is null, so every success result reaches
            // this UI-thread task.
            activity.runOnUiThread(new QueryPurchasesTask(this, 0));
        } else if (responseCode == 1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.purchase_failed), 0).show();
        }
    }

    /**
     * Every path reports a result through dispatcher.f, except a successful bindService, which
     * returns early after storing an o_2 built from dispatcher in billingClient.h.
     */
    public final void startConnection(final Thread currentThread) {
        b_2 billingClient = this.billingClient;
        Dispatcher dispatcher = new Dispatcher(this, currentThread, 2);
        if (billingClient.b()) {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            m3_2 logger = billingClient.f;
            logger.L(c_2.G(6));
            dispatcher.f(e2.p_2.i);
        } else {
            final int state = billingClient.a;
            int i = 1;
            m3_2 logger;
            g_2 billingResult;
            t1_2 billingEvent;
            // Three state cases: a == 1 reports e2.p_2.d with code 37, a == 3 reports e2.p_2.j
            // with code 38, and any other value tries to bind.
            if (state == 1) {
                int ignoredValue = p_2.a;
                logger = billingClient.f;
                billingResult = e2.p_2.d;
                billingEvent = c_2.B(37, 6, billingResult);
            } else if (billingClient.a != 3) {
                // Setting a to 1 before binding sends a second startConnection call made during
                // setup into the a == 1 branch.
                billingClient.a = 1;
                m3_2 support = billingClient.d;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                r_2 purchaseReceiver = (r_2) support.e_3;
                Context receiverContext = (Context) support.d_4;
                // The purchase receiver is registered only once
                if (!purchaseReceiver.c) {
                    receiverContext.registerReceiver((r_2) purchaseReceiver.d.e_3, filter);
                    purchaseReceiver.c = true;
                }
                p_2.d("BillingClient", "Starting in-app billing setup.");
                billingClient.h = new o_2(billingClient, dispatcher);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // setPackage limits resolution to com.android.vending; the resolved packageName is
                // checked again before binding.
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, INITIAL_STATE);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ResolveInfo resolveInfo = queryIntentServices.get(INITIAL_STATE);
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null) {
                        String str = serviceInfo.packageName;
                        String str2 = resolveInfo.serviceInfo.name;
                        if ("com.android.vending".equals(str) && str2 != null) {
                            ComponentName componentName = new ComponentName(str, str2);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (billingClient.e.bindService(intent2, billingClient.h, 1)) {
                                p_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            // Code i is 39 when bindService returns false, 40 when the package
                            // differs or the name is null, and 41 when nothing resolves; it stays
                            // 1 when serviceInfo is null.
                            i = 39;
                        } else {
                            i = 40;
                        }
                    }
                } else {
                    i = 41;
                }
                // Each failed bind path resets a to INITIAL_STATE, so a later startConnection call
                // attempts binding again.
                billingClient.a = INITIAL_STATE;
                p_2.d("BillingClient", "Billing service unavailable on device.");
                logger = billingClient.f;
                billingResult = e2.p_2.c;
                billingEvent = c_2.B(i, 6, billingResult);
            } else {
                int ignoredValue = p_2.a;
                logger = billingClient.f;
                billingResult = e2.p_2.j;
                billingEvent = c_2.B(38, 6, billingResult);
            }
            // Shared tail for the non-binding outcomes: log the event built by c_2.B, then report
            // the same result to dispatcher.
            logger.K(billingEvent);
            dispatcher.f(billingResult);
        }
    }

    private native String getPublicKey();

    /**
     * Does nothing while paused, when billingClient is null, or when b() returns false.
     */
    public final void endConnection() {
        synchronized (lock) {
            if (paused) {
                return;
            }
            if (billingClient != null && billingClient.b()) {
                billingClient.a();
                billingClient = null;
            }
        }
    }

    /**
     * With ready set, the thread starts on its own; otherwise it goes through the Dispatcher
     * created in startConnection.
     */
    public final void executeServiceRequest(final Thread service) {
        if (ready) {
            service.start();
        } else {
            startConnection(service);
        }
    }

    public final void onResume() {
        synchronized (lock) {
            // paused is cleared before the optional endConnection, which would otherwise return
            // early; an exception from endConnection is logged rather than thrown.
            paused = false;
            if (shouldDisconnect) {
                try {
                    endConnection();
                } catch (Exception e) {
                    ErrorLogger.getInstance().log(e);
                }
            }
        }
    }

    /** Hides the purchase screen's loading state (which clears its isBusy) on the UI thread. */
    public final void hideLoading() {
        if (activity instanceof PurchaseActivity) {
            activity.runOnUiThread(() -> ((PurchaseActivity) activity).showLoading(false));
        }
    }

    public final void onPause() {
        synchronized (lock) {
            paused = true;
        }
    }

    static {
        // Loads the native library holding getPublicKey at class initialization, before any
        // instance can call it.
        System.loadLibrary("imagegenerator");
    }
}
