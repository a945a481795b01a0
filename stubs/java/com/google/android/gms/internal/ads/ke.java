/** Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder. */
package com.google.android.gms.internal.ads;

public final class ke {
    public String c;
    public String d;

    public ke(int kind) {
    }
}
