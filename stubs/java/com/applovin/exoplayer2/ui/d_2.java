package com.applovin.exoplayer2.ui;

/** Stand-in for an ExoPlayer UI task. */
public class d_2 {
    public static void a(d_2 task) {
    }
}
