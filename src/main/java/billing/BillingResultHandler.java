/*
 * Turns billing query results into BillingManager updates, treating response code 0 as success. On
 * success, product details are posted to the UI thread for the listener, and purchases replace the
 * manager's list. Both handlers hide the loading indicator whether or not the query succeeded.
 */
package billing;

import android.widget.Toast;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;

import e2.g_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingResultHandler {
    public final BillingManager manager;

    public BillingResultHandler(BillingManager manager) {
        this.manager = manager;
    }

    public final void showPurchaseSuccess(g_2 result) {
        if (result.b == 0) {
            Toast.makeText(manager.activity, manager.activity.getResources().getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show();
        }
    }

    public final void handleProductDetails(g_2 result, ArrayList productDetails) {
        // A null client skips delivery just as a failed result does, but the loading indicator is
        // still hidden.
        if (manager.billingClient != null && result.b == 0) {
            QueryProductDetailsTask queryProductDetailsTask = new QueryProductDetailsTask(manager, productDetails, 1);
            manager.activity.runOnUiThread(queryProductDetailsTask);
        }
        manager.hideLoading();
    }

    public final void handlePurchases(g_2 result, List purchasesList) {
        if (manager.billingClient != null && result.b == 0) {
            // Clearing first means the list holds only what manager.e adds from this result.
            manager.purchases.clear();
            manager.e(result, purchasesList);
        }
        manager.hideLoading();
    }
}
