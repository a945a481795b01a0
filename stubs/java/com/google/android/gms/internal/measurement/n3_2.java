/** Stand-in for a measurement script helper. */
package com.google.android.gms.internal.measurement;

import script.Scope;

public final class n3_2 {
    public static void o(Scope scope) {
    }
}
