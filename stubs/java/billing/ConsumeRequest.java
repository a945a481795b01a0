/** Stand-in for Play Billing's AcknowledgePurchaseParams.Builder. */
package billing;

public final class ConsumeRequest {
    public String purchaseToken;

    public ConsumeRequest(int kind) {
    }
}
