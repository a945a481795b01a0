/** Stand-in for the ads SDK's flag table (merged name). */
package com.google.android.gms.internal.ads;

public class fe {
    public static be x0;
}
