package com.applovin.exoplayer2.a;

/** Stand-in for ExoPlayer's AnalyticsCollector. */
public class a_2 {
    public static void M(Object a, Object b, Object c, Object d) {
    }

    public static void V(Object a, Object b, Object c) {
    }

    public static void b0(Object a) {
    }

    public static void d0(Object a, Object b, Object c) {
    }

    public static void g0(Object a, Object b, Object c) {
    }

    public static void h0(Object a, Object b, Object c) {
    }

    public static void k(Object a, Object b, Object c) {
    }

    public static void u(Object a, Object b, Object c) {
    }

    public static void v(Object a, Object b, Object c) {
    }
}
