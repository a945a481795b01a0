/*
 * Either queries details for a list of subscription product ids or hands already-loaded details to
 * the manager's purchase listener, chosen by taskType. The query path validates the ids, builds
 * query params and starts an asynchronous call whose result reaches a BillingResultHandler. On
 * success, that handler schedules a second instance with taskType 1 on the UI thread to deliver
 * the details. When the client is not ready, client.p is false, or the call does not start, the
 * handler gets a failure result and an empty list at once.
 */
package billing;

import androidx.appcompat.widget.j_2;

import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.n2_2;

import app.task.b0_2;
import app.task.d1_2;

import e2.g_2;
import e2.m_2;
import e2.p_2;
import e2.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class QueryProductDetailsTask implements Runnable {
    public final int taskType;
    public final BillingManager manager;
    // Product ids for the query, or the loaded product details for the notification
    public final List items;

    public QueryProductDetailsTask(BillingManager manager, ArrayList items, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final void run() {
        // Any type other than 0 delivers the stored items to the listener.
        switch (this.taskType) {
            case 0:
                queryProductDetails();
                break;
            default:
                notifyProductDetails();
        }
    }

    private void queryProductDetails() {
        ArrayList products = new ArrayList<>();
        for (String productId : (List<String>) items) {
            ke productBuilder = new ke(0);
            productBuilder.c = productId;
            productBuilder.d = "subs";
            // The check runs after the id is stored in the builder, but a null id still throws
            // IllegalArgumentException before any query starts.
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            products.add(new m_2(productBuilder));
        }
        d1_2 paramsBuilder = new d1_2((Object) null);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (m_2 product : (ArrayList<m_2>) products) {
            // play_pass_subs is excluded from the one-type rule; since every product here is given
            // type "subs", the set holds one entry and the check passes.
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.d = n2_2.s(products);
        b0_2 params = new b0_2(paramsBuilder);
        e2.b_2 client = manager.billingClient;
        BillingResultHandler handler = new BillingResultHandler(manager);
        g_2 result;
        ArrayList productDetails;
        // Three early-failure cases: client not ready, client.p false, or the asynchronous call
        // not started. Each logs its result with a distinct reason number and falls through with
        // an empty list.
        if (!client.b()) {
            m3_2 logger = client.f;
            result = p_2.j;
            logger.K(com.bumptech.glide.c_2.B(2, 7, result));
            productDetails = new ArrayList<>();
        } else if (!client.p) {
            m3_2 logger = client.f;
            result = p_2.o;
            logger.K(com.bumptech.glide.c_2.B(20, 7, result));
            productDetails = new ArrayList<>();
        } else {
            // A non-null return means the query was started and the handler will be called later
            if (client.h(new s(client, params, handler, 0), 30000L, new j_2(client, handler, 9), client.d()) != null) {
                return;
            }
            result = client.f();
            client.f.K(com.bumptech.glide.c_2.B(25, 7, result));
            productDetails = new ArrayList<>();
        }
        // Reached only on the failure paths, so the handler hides the loading indicator without
        // posting any details.
        handler.handleProductDetails(result, productDetails);
    }

    private void notifyProductDetails() {
        manager.purchaseListener.onProductDetailsLoaded(items);
    }
}
