package com.applovin.exoplayer2;

/** Stand-in for an ExoPlayer event payload type. */
public class ak {
}
