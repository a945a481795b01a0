package com.applovin.exoplayer2.m.a;

/** Stand-in for an ExoPlayer task. */
public class i_2 {
    public static void a(i_2 task) {
    }
}
