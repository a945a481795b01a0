/** Stand-in for Play Billing's query calls: answers product details and purchase queries. */
package e2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.task.b0_2;
import billing.BillingResultHandler;

public final class s implements Callable {
    /** Offer prices, by position in a product details query (plan 1, plan 2). */
    private static final String[] PRICES = {"$4.99", "$29.99"};
    private final Object query;
    private final BillingResultHandler handler;
    private final int kind;

    public s(b_2 client, b0_2 params, BillingResultHandler handler, int kind) {
        this.query = params;
        this.handler = handler;
        this.kind = kind;
    }

    public s(b_2 client, String productType, BillingResultHandler handler, int kind) {
        this.query = productType;
        this.handler = handler;
        this.kind = kind;
    }

    /** Kind 3 answers the purchases a test handed the client; any other kind lists each requested plan. */
    @Override
    public Object call() {
        if (kind == 3) {
            // Ignores the requested product type, while Google Play returns only purchases of that
            // type.
            handler.handlePurchases(p_2.i, b_2.handedPurchases());
            return null;
        }
        ArrayList details = new ArrayList();
        for (Object item : ((b0_2) query).a) {
            String id = ((m_2) item).a;
            // Makes up an offer token and price for each plan instead of asking Google Play.
            details.add(new k_2(id, "offer-" + id, PRICES[details.size() % PRICES.length]));
        }
        handler.handleProductDetails(p_2.i, details);
        return null;
    }
}
