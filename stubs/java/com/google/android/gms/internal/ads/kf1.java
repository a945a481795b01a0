package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's internal provider cache. */
public class kf1 {
    public static sf1 c(Object provider) {
        return null;
    }
}
