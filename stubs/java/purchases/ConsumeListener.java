/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
package purchases;

import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;

import e2.g_2;

public final class ConsumeListener {
    public ConsumeListener(BillingManager manager) {
    }

    public void onConsumed(g_2 result) {
    }
}
