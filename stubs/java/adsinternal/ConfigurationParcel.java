package adsinternal;

import ads.AdRequestConfig;

/** Stand-in for AdMob's RequestConfiguration parcel. */
public class ConfigurationParcel {
    public ConfigurationParcel(AdRequestConfig config) {
    }
}
