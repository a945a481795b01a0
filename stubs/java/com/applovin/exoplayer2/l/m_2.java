package com.applovin.exoplayer2.l;

/** Stand-in for ExoPlayer's FlagSet. */
public class m_2 {
}
