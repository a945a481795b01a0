package com.google.android.gms.internal.ads;

/** Stand-in for an internal AdMob provider. */
public class wq {
    public wq(sf1 first, sf1 second, int flag) {
    }
}
