package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's internal flag holder. */
public class tr {
    public static fu0 b;
}
