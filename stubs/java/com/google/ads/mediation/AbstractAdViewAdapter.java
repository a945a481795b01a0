package com.google.ads.mediation;

/** Stand-in for AdMob's AbstractAdViewAdapter. */
public class AbstractAdViewAdapter {
}
