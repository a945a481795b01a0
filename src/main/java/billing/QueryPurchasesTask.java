/*
 * Queries the client for owned subscription purchases, or delivers the manager's stored purchase
 * list to its listener; taskType 0 selects delivery, any other value the query. A started query
 * reports to a BillingResultHandler, which clears and refills the manager's purchases. When the
 * client is not ready or the call does not start, the failure is logged and the handler receives
 * it at once with a preset list.
 */
package billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.google.android.gms.internal.measurement.m3_2;

import e2.g_2;
import e2.p_2;
import e2.s;

public final class QueryPurchasesTask implements Runnable {
    public final int taskType;
    public final BillingManager manager;

    public QueryPurchasesTask(BillingManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (this.taskType == 0) {
            notifyPurchases();
        } else {
            queryPurchases();
        }
    }

    private void notifyPurchases() {
        // Passes the manager's own list object to the listener, so later changes to it are visible
        // there.
        manager.purchaseListener.onPurchasesLoaded(manager.purchases);
    }

    private void queryPurchases() {
        e2.b_2 client = manager.billingClient;
        BillingResultHandler handler = new BillingResultHandler(manager);
        m3_2 logger;
        g_2 result;
        int reason;
        if (!client.b()) {
            logger = client.f;
            result = p_2.j;
            reason = 2;
        } else if (TextUtils.isEmpty("subs")) {
            logger = client.f;
            result = p_2.e;
            reason = 50;
        } else {
            // A non-null return means the query was started and the handler will be called later
            if (client.h(new s(client, "subs", handler, 3), 30000L, new j_2(client, handler, 11), client.d()) != null) {
                return;
            }
            result = client.f();
            logger = client.f;
            reason = 25;
        }
        // Each failure path logs the result with its own reason number before the handler runs.
        logger.K(com.bumptech.glide.c_2.B(reason, 9, result));
        handler.handlePurchases(result, com.google.android.gms.internal.play_billing.b_2.g);
    }
}
