/** Stand-in for a measurement script statement. */
package com.google.android.gms.internal.measurement;

public class f3_2 {
}
