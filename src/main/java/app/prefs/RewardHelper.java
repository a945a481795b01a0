/*
 * Loads one ad per request through tp.a, with this object as the callback, then shows it from
 * onLoaded. onRewarded is called without a null check, so it must be set before requestAd;
 * onFailed is optional.
 */
package app.prefs;

import android.app.Activity;

import adcallbacks.AdContentCallback;

import ads.AdLoadError;

import com.google.android.gms.internal.ads.tp;
import com.quavotro.ai.imagegenerator.customads.AdUnitIdSource;

import loading.LoadCallback;

/**
 * The rewarded ad, under the daily limit that RetryGate keeps: requestAd loads one and shows it
 * once loaded; onRewarded runs when it is closed, onFailed (if set) when none could load.
 */
public final class RewardHelper extends LoadCallback {
    public final Activity activity;
    public final RetryGate gate;
    public Runnable onRewarded;
    public Runnable onFailed;

    public RewardHelper(Activity activity) {
        this.activity = activity;
        this.gate = new RetryGate(activity);
    }

    /**
     * Returns false once the daily limit is reached; otherwise counts the attempt and starts
     * loading the ad.
     */
    public boolean requestAd() {
        // isBlocked() is true while attempts are still allowed.
        if (!gate.isBlocked()) {
            return false;
        }
        // Counted before loading starts, so a load that later fails still uses up an attempt.
        gate.recordAttempt();
        tp.a(activity, new AdUnitIdSource().getAdUnit(2), null, this);
        return true;
    }

    /**
     * Ads load on demand in requestAd, so there is nothing to load ahead.
     */
    public void reload() {
    }

    @Override
    public void onLoaded(Object ad) {
        tp rewardedAd = (tp) ad;
        // Set before show, so that closing the ad reaches onRewarded.
        rewardedAd.callback = new AdContentCallback() {
            @Override
            public void onDone() {
                onRewarded.run();
            }
        };
        rewardedAd.show(activity);
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        // With onFailed unset, a failed load ends silently and the attempt stays counted.
        if (onFailed != null) {
            onFailed.run();
        }
    }
}
