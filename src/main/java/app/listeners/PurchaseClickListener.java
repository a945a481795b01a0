/*
 * Handles clicks on the purchase screen, with one instance per button. Mode 0 closes the activity,
 * and modes 1 and 2 store the chosen plan and refresh the selection. Mode 3 starts a billing
 * request for the selected offer, and any other mode opens the Play Store subscriptions page. The
 * buy path reads the activity's offers, purchases and billing manager, then hands the request to
 * the manager as a thread.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

import billing.BackgroundTask;
import billing.ProductOffer;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

import e2.k_2;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        PurchaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.selectedPlan = 1;
                activity.updatePlanSelection();
                break;
            case 2:
                activity.selectedPlan = 2;
                activity.updatePlanSelection();
                break;
            case 3:
                // While the activity is busy, a buy click does nothing.
                if (!activity.isBusy) {
                    int selectedIndex = activity.selectedPlan;
                    Purchase purchaseToUse = null;
                    ProductOffer offerToUse;

                    // Plan 1 uses offers slot 0 and plan 2 uses slot 1. Any other plan value, or a
                    // null offer in the slot, ends the click with no request, because each break
                    // here leaves the switch.
                    if (selectedIndex == 1) {
                        offerToUse = activity.offers.get(0);
                        if (offerToUse == null) {
                            break;
                        }
                        if (activity.purchases.size() > 0) {
                            Iterator<Purchase> it = activity.purchases.iterator();
                            while (it.hasNext()) {
                                Purchase purchase = it.next();
                                Iterator<String> skuIt = purchase.a().iterator();
                                while (skuIt.hasNext()) {
                                    // This break only leaves the inner loop, so the outer loop
                                    // goes on. A later purchase that also matches replaces an
                                    // earlier one, so the last match wins.
                                    if (skuIt.next().equals(offerToUse.productDetails.productId)) {
                                        purchaseToUse = purchase;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (selectedIndex == 2) {
                        offerToUse = activity.offers.get(1);
                        if (offerToUse == null) {
                            break;
                        }
                        if (activity.purchases.size() > 0) {
                            Iterator<Purchase> it = activity.purchases.iterator();
                            while (it.hasNext()) {
                                Purchase purchase = it.next();
                                Iterator<String> skuIt = purchase.a().iterator();
                                while (skuIt.hasNext()) {
                                    if (skuIt.next().equals(offerToUse.productDetails.productId)) {
                                        purchaseToUse = purchase;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        break;
                    }

                    // An existing purchase is replaced; otherwise a new purchase is started
                    if (activity.purchases.size() > 0) {
                        BillingManager manager = activity.billingManager;
                        k_2 productDetails = offerToUse.productDetails;
                        String offerToken = offerToUse.offerToken;
                        Objects.requireNonNull(purchaseToUse);
                        JSONObject purchaseJson = purchaseToUse.c;
                        // Reads the key "token", falls back to "purchaseToken", and then to an
                        // empty string. For example, {"purchaseToken":"abc"} gives "abc".
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        // onPause is called on the manager before the request in both branches.
                        manager.onPause();
                        // BackgroundTask mode 0 receives the old purchase token along with the
                        // product details and offer token; the new-purchase branch below passes no
                        // token.
                        manager.executeServiceRequest(new Thread(new BackgroundTask(manager, productDetails, offerToken, purchaseToken, 0)));
                    } else {
                        BillingManager manager = activity.billingManager;
                        k_2 productDetails = offerToUse.productDetails;
                        String offerToken = offerToUse.offerToken;
                        manager.onPause();
                        manager.executeServiceRequest(new Thread(new androidx.emoji2.text.n_2(manager, productDetails, offerToken, 7)));
                    }
                }
                break;
            default:
                // startActivity can throw, for instance ActivityNotFoundException when no app
                // handles the link. Any exception is caught, and the click then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                    activity.startActivity(intent);
                    break;
                } catch (Exception ex) {
                    break;
                }
        }
    }
}
