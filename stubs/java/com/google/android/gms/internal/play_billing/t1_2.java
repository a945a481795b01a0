/** Stand-in for Play Billing's internal log event. */
package com.google.android.gms.internal.play_billing;

public final class t1_2 {
}
