/*
 * Records each load outcome in holder.insertAdapter before passing it to the listener: the ad on
 * success and null on failure, so a failed load also drops any ad kept from an earlier one.
 */
package app.consent;

import ads.AdLoadError;

import loading.LoadCallback;

import processing.ProcessingImageDao;

/** Keeps a loaded full-screen ad in its holder and passes the outcome on to the listener. */
public final class AdCallback extends LoadCallback {
    public final ProcessingImageDao holder;
    public final LoadListener listener;

    public AdCallback(ProcessingImageDao holder, LoadListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onLoaded(Object ad) {
        holder.insertAdapter = ad;
        listener.onLoaded(ad);
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        holder.insertAdapter = null;
        listener.onLoadFailed(error);
    }
}
