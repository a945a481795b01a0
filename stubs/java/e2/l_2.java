/** Stand-in for Play Billing's PurchasesUpdatedListener. */
package e2;

import java.util.List;

public interface l_2 {
    void e(g_2 billingResult, List purchases);
}
