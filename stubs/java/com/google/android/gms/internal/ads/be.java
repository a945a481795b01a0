/** Stand-in for an ads SDK flag (merged name). */
package com.google.android.gms.internal.ads;

public class be {
}
