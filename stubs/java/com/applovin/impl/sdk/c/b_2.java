package com.applovin.impl.sdk.c;

/** Stand-in for AppLovin's setting key. */
public class b_2 {
    public static b_2 a(String key, Long value) {
        return null;
    }
}
