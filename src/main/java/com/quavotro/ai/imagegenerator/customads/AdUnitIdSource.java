/*
 * getAdUnit indexes a fixed three-entry array, so an index outside 0 to 2 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.quavotro.ai.imagegenerator.customads;

/**
 * The ad unit ids, kept in one place: 0 is the main screen's banner, 1 the creation screen's
 * full-screen ad, 2 the picture screen's rewarded ad.
 */
public final class AdUnitIdSource {
    private static final String[] AD_UNITS = {"banner-main", "interstitial-creation", "rewarded-picture"};

    public String getAdUnit(int index) {
        return AD_UNITS[index];
    }
}
