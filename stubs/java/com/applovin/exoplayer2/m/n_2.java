/** Stand-in for ExoPlayer's VideoRendererEventListener (merged name). */
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void a(a_2 dispatcher, Exception error) {
        }

        public static void f(a_2 dispatcher, String decoderName) {
        }

        public static void h(a_2 dispatcher, Object videoSize) {
        }
    }
}
