/** Stand-in for Play Billing's internal immutable list factory. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class n2_2 {
    public static List s(ArrayList items) {
        return items;
    }
}
