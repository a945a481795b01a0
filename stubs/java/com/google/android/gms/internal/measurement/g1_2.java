package com.google.android.gms.internal.measurement;

/** Stand-in for Measurement's SDK client. */
public class g1_2 {
    public void b(w0_2 task) {
    }
}
