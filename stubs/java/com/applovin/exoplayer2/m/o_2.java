package com.applovin.exoplayer2.m;

/** Stand-in for ExoPlayer's video size type. */
public class o_2 {
}
