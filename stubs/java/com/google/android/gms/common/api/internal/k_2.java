package com.google.android.gms.common.api.internal;

/** Stand-in for Material's side sheet settling tracker. */
public class k_2 {
    public Object b;
    public boolean c;
    public int d;

    public void a(int state) {
    }
}
