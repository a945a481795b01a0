package com.applovin.exoplayer2.a;

import reporting.ErrorCode;

/** Stand-in for a merged transport log event. */
public class u_2 {
    public u_2(long count, String key, ErrorCode reason) {
    }
}
