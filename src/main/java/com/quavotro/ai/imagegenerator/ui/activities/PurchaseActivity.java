/*
 * Wires five views to PurchaseClickListener by index, highlights the selected plan and starts the
 * button pulse, then creates BillingManager, which reports back through the BillingCallback
 * methods. onProductDetailsLoaded turns the first two product details into ProductOffer entries
 * and shows their prices. onPurchasesLoaded stores the purchases and sets the premium flag from
 * whether any arrived. selectedPlan is 1 or 2 and picks which card is highlighted.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.PurchaseAnimationRunnable;
import app.listeners.PurchaseClickListener;
import app.prefs.FlagPrefs;
import billing.BillingCallback;
import billing.ProductOffer;
import e2.k_2;

/**
 * Subscription screen: two plans loaded from billing, a pulsing buy button, a link to the store's
 * subscriptions page and a close button.
 */
public class PurchaseActivity extends Activity implements BillingCallback {

    /** The screen's views. */
    public static final class Binding {
        public final View buttonView, plan1, plan2, loadingView;
        public final TextView plan1Price, plan2Price;

        /**
         * Must run after setContentView, because every lookup needs the inflated layout.
         */
        Binding(Activity activity) {
            buttonView = activity.findViewById(R.id.buttonView);
            plan1 = activity.findViewById(R.id.plan1);
            plan2 = activity.findViewById(R.id.plan2);
            loadingView = activity.findViewById(R.id.loadingView);
            plan1Price = activity.findViewById(R.id.plan1Price);
            plan2Price = activity.findViewById(R.id.plan2Price);
        }
    }

    public Binding binding;
    public BillingManager billingManager;
    /** Plan 1 at index 0, plan 2 at index 1; null until billing lists them. */
    public final List<ProductOffer> offers = Arrays.asList(new ProductOffer[2]);
    public ArrayList<Purchase> purchases = new ArrayList<>();
    /**
     * Plan numbers are 1 and 2, one more than their offers index; plan 1 starts selected.
     */
    public int selectedPlan = 1;
    /** True while the plans load, so buy clicks are ignored. */
    public boolean isBusy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Binding is built right after setContentView, and updatePlanSelection and animateButton
        // both read it, so this order must hold.
        binding = new Binding(this);
        findViewById(R.id.closeButton).setOnClickListener(new PurchaseClickListener(this, 0));
        binding.plan1.setOnClickListener(new PurchaseClickListener(this, 1));
        binding.plan2.setOnClickListener(new PurchaseClickListener(this, 2));
        binding.buttonView.setOnClickListener(new PurchaseClickListener(this, 3));
        findViewById(R.id.subscriptionsButton).setOnClickListener(new PurchaseClickListener(this, 4));
        updatePlanSelection();
        animateButton();
        // Created last, so its callbacks, which use binding and offers, can only arrive once both
        // exist.
        billingManager = new BillingManager(this, this);
    }

    @Override
    public void onProductDetailsLoaded(List productDetails) {
        TextView[] prices = {binding.plan1Price, binding.plan2Price};
        // Stops at two entries or the list's end, whichever comes first: a single product fills
        // only plan 1 and leaves offers entry 1 null.
        for (int i = 0; i < 2 && i < productDetails.size(); i++) {
            k_2 details = (k_2) productDetails.get(i);
            ProductOffer offer = new ProductOffer();
            offer.productDetails = details;
            // The token stays null when details.a() is null.
            offer.offerToken = details.a() != null ? details.a().a : null;
            offers.set(i, offer);
            prices[i].setText(details.price);
        }
    }

    /** Receives the owned purchases whose signatures verified; premium follows them. */
    @Override
    public void onPurchasesLoaded(ArrayList purchases) {
        this.purchases = purchases;
        // The flag equals whether the list is non-empty, so an empty list clears premium.
        new FlagPrefs(this).setFlag(!purchases.isEmpty());
    }

    @Override
    public void onDisconnected() {
        showLoading(false);
    }

    /** Shows or hides the loading indicator; buying is possible only while it is hidden. */
    public final void showLoading(boolean loading) {
        isBusy = loading;
        binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Highlights the selected plan's card. */
    public final void updatePlanSelection() {
        int selected = getResources().getColor(R.color.colorAccent);
        // The unselected card gets colour 0, which is fully transparent.
        binding.plan1.setBackgroundColor(selectedPlan == 1 ? selected : 0);
        binding.plan2.setBackgroundColor(selectedPlan == 2 ? selected : 0);
    }

    /** Shrinks the buy button; PurchaseAnimationRunnable grows it back and calls this again. */
    public final void animateButton() {
        // Each shrink takes 1000 ms and ends at 90% scale and 80% alpha.
        binding.buttonView.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.8f).setDuration(1000L)
                .withEndAction(new PurchaseAnimationRunnable(this, 0));
    }
}
