/** Stand-in for Play Billing's QueryProductDetailsParams: the products to look up. */
package app.task;

import java.util.List;

public final class b0_2 {
    public final List a;

    public b0_2(d1_2 builder) {
        a = builder.d;
    }
}
