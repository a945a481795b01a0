package tasks;

import android.app.Activity;

import app.consent.ConsentFormCallback;

import binding.RateBinding;

import com.applovin.exoplayer2.a.m_2;

import messaging.RequestParameters;

/**
 * Stand-in for UMP's consent info update request: needs no network and always reports the info as
 * up to date to its success callback.
 */
public class RequestUpdateTask implements Runnable {
    public final m_2 onUpdated;

    /**
     * The failure callback is dropped here, while UMP calls it when the update request fails.
     */
    public RequestUpdateTask(RateBinding binding, Activity activity, RequestParameters params, m_2 onUpdated,
            ConsentFormCallback onFailure) {
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        onUpdated.onConsentInfoUpdateSuccess();
    }
}
