package com.google.android.gms.internal.ads;

/** Stand-in for an internal AdMob provider. */
public class gq {
    public gq(sf1 first, ka0 limit, sf1 second, int flag) {
    }
}
