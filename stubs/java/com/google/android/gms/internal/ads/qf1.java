package com.google.android.gms.internal.ads;

/** Stand-in for an internal AdMob type. */
public class qf1 {
}
