package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal interface. */
public interface tz0 {
    k01 j_8();
}
