/** Stand-in for Play Billing's SubscriptionUpdateParams.Builder. */
package e2;

import androidx.activity.result.k_2;

public final class e_2 {
    public int a;
    public int b;
    public String d;
    public String e;

    public e_2(int kind) {
    }

    public k_2 a() {
        k_2 params = new k_2();
        params.d = a;
        params.e = b;
        params.f = d;
        params.g = e;
        return params;
    }
}
