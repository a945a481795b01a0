/** Stand-in for Play Billing's internal logger. */
package com.google.android.gms.internal.play_billing;

public final class p_2 {
    public static int a;

    public static void d(String tag, String message) {
    }
}
