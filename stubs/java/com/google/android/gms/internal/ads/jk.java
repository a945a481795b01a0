package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal type. */
public class jk {
}
