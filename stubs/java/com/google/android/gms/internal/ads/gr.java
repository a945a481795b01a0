/** Stand-in for an ads SDK signal request (merged name). */
package com.google.android.gms.internal.ads;

public class gr {
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
