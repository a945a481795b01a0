/** Stand-in for ExoPlayer's ListenerSet (merged name). */
package com.applovin.exoplayer2.l;

public class w_2 {
    public static void a(w_2 set, b_2 event) {
    }

    public static class b_2 {
    }
}
