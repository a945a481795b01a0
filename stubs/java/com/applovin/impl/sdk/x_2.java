package com.applovin.impl.sdk;

/** Stand-in for AppLovin's logger. */
public class x_2 {
    public void b(String tag, String message) {
    }

    public void c(String tag, String message) {
    }
}
