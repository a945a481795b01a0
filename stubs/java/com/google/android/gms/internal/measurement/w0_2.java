package com.google.android.gms.internal.measurement;

/** Stand-in for a Measurement SDK call. */
public class w0_2 {
    public w0_2(g1_2 target, e0_2 result, int flag) {
    }
}
