package com.applovin.exoplayer2.h;

/** Stand-in for ExoPlayer's media load data type. */
public class m_2 {
}
