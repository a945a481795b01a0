package com.applovin.exoplayer2.a;

/** Stand-in for a merged transport scheduler task. */
public class t_2 {
    public t_2(Object a, Object b, Object c, int kind) {
    }
}
