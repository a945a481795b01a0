package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's AppLovinPrivacySettings: keeps the two privacy flags. */
public class AppLovinPrivacySettings {
    public static boolean hasUserConsent;
    public static boolean isAgeRestrictedUser;

    /**
     * Ignores context, whereas AppLovin's setter also saves the flag on the device.
     */
    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        isAgeRestrictedUser = value;
    }
}
