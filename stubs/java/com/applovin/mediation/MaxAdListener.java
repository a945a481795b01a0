package com.applovin.mediation;

/** Stand-in for AppLovin's MaxAdListener. */
public interface MaxAdListener {
}
