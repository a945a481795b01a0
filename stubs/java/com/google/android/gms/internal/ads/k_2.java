package com.google.android.gms.internal.ads;

/** Stand-in for Firestore's LruGarbageCollector.Params (merged name). */
public class k_2 {
    public long a;
}
