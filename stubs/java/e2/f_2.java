/** Stand-in for Play Billing's BillingFlowParams: the plans (d_2) a flow is launched for. */
package e2;

import java.util.List;

public final class f_2 {
    public final List productDetailsParams;

    f_2(List productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }
}
