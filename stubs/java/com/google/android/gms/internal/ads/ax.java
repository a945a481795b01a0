package com.google.android.gms.internal.ads;

/** Stand-in for an internal AdMob provider. */
public class ax {
    public ax(qf1 source, int flag) {
    }
}
