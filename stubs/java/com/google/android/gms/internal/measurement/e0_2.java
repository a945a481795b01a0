package com.google.android.gms.internal.measurement;

/** Stand-in for Measurement's result receiver. */
public class e0_2 {
    public String E(long timeout) {
        return null;
    }
}
