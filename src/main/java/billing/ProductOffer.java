/*
 * Pairs product details with the offer token chosen for a purchase.
 */
package billing;

import e2.k_2;

public final class ProductOffer {
    public k_2 productDetails;
    public String offerToken;
}
