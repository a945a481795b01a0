package com.google.android.gms.internal.ads;

/** Stand-in for an internal AdMob provider. */
public class r70 {
    public r70(sf1 source, ka0 limit, int flag) {
    }
}
