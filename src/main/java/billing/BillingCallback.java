/*
 * Receives product details, purchase lists and disconnect notices from the billing tasks.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

public interface BillingCallback {
    void onProductDetailsLoaded(List productDetails);
    void onPurchasesLoaded(ArrayList purchases);
    void onDisconnected();
}
