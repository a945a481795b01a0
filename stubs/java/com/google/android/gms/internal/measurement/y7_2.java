/** Stand-in for a measurement script platform module. */
package com.google.android.gms.internal.measurement;

public class y7_2 {
}
