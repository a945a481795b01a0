/** Stand-in for Play Billing's ProductDetails: one subscription plan with one offer. */
package e2;

public final class k_2 {
    public final String productId;
    public final String price;
    private final Offer offer;

    /**
     * One offer per plan, while Play Billing's ProductDetails can list several subscription
     * offers.
     */
    public k_2(String productId, String offerToken, String price) {
        this.productId = productId;
        this.price = price;
        offer = new Offer(offerToken);
    }

    /** The plan's offer; its a is the offer token. */
    public Offer a() {
        return offer;
    }

    public static final class Offer {
        public final String a;

        Offer(String a) {
            this.a = a;
        }
    }
}
