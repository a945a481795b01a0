package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for Play services' Binder proxy base. */
public class s9_2 {
    public final IBinder d;
    public final String e;

    public s9_2(IBinder remote, String descriptor, int code) {
        d = remote;
        e = descriptor;
    }
}
