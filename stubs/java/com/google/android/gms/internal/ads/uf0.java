/** Stand-in for a merged library string concatenation helper. */
package com.google.android.gms.internal.ads;

public final class uf0 {
    public static String l(String first, String second) {
        return first + second;
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
