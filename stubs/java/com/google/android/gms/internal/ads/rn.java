package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's mediation listener bridge. */
public class rn {
    public void a() {
    }

    public void i() {
    }
}
