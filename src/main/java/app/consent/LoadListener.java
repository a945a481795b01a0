/*
 * AdCallback forwards each load outcome to one of these two methods.
 */
package app.consent;

import ads.AdLoadError;

/** Told when a full-screen ad has loaded or failed to load. */
public interface LoadListener {
    void onLoaded(Object ad);

    void onLoadFailed(AdLoadError error);
}
