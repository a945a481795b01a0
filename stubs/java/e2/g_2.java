/** Stand-in for Play Billing's BillingResult: a response code. */
package e2;

public final class g_2 {
    public final int b;

    public g_2(int b) {
        this.b = b;
    }
}
