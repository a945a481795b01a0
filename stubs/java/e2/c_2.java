/** Stand-in for Play Billing's BillingFlowParams.Builder. */
package e2;

import java.util.ArrayList;

public final class c_2 {
    public boolean e;
    public ArrayList f;
    public e_2 h;

    public c_2(int kind) {
    }

    public f_2 b() {
        // Builds without the checks that BillingFlowParams.Builder makes, such as rejecting an
        // empty product list.
        return new f_2(f);
    }
}
