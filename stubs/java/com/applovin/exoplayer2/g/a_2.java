package com.applovin.exoplayer2.g;

/** Stand-in for ExoPlayer's metadata type. */
public class a_2 {
}
