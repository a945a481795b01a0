package adsinternal;

import ads.AdRequestConfig;

import java.util.ArrayList;

/** Stand-in for AdMob's internal settings singleton: keeps the request configuration. */
public class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    public final Object lock = new Object();
    public Object requestConfig = new AdRequestConfig(-1, -1, null, new ArrayList());
    public Object service;

    public static AdsSettings getInstance() {
        return INSTANCE;
    }
}
