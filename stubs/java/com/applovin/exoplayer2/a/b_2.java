package com.applovin.exoplayer2.a;

/** Stand-in for ExoPlayer's AnalyticsListener. */
public class b_2 {
    public static class a_2 {
    }
}
