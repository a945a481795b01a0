/** Stand-in for Play Billing's QueryProductDetailsParams.Product: a product id and type. */
package e2;

import com.google.android.gms.internal.ads.ke;

public final class m_2 {
    public final String a;
    public final String b;

    public m_2(ke builder) {
        a = builder.c;
        b = builder.d;
    }
}
