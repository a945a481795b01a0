/** Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: a plan and its offer token. */
package e2;

import com.google.android.gms.internal.measurement.m3_2;

public final class d_2 {
    public final Object productDetails;
    public final String offerToken;

    public d_2(m3_2 builder) {
        productDetails = builder.d_4;
        offerToken = (String) builder.e_3;
    }
}
