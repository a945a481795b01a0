/** Stand-in for the measurement script value type. */
package com.google.android.gms.internal.measurement;

public class n_2 {
    public static final n_2 g0 = new n_2();
}
