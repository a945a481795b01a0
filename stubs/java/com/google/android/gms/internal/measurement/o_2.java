/** Stand-in for a measurement script value. */
package com.google.android.gms.internal.measurement;

public class o_2 extends n_2 {
}
