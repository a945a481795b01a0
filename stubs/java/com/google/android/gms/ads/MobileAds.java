package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.listeners.BannerAdLoader;

/** Stand-in for AdMob's MobileAds: initialization needs no network and reports ready on the main thread. */
public class MobileAds {
    public static void a(Context context, BannerAdLoader listener) {
        new Handler(Looper.getMainLooper()).post(listener::loadBannerAd);
    }
}
