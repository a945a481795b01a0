/*
 * Handles the ad load for the creation screen. A loaded ad is kept on the ProcessingImageDao, and
 * the generate button switches to its watch-an-ad form. A failed load clears the ad and posts a
 * CreationRunnable after one second.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import ads.AdLoadError;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.android.gms.internal.ads.tp;

import app.listeners.CreationRunnable;

import loading.LoadCallback;

import processing.ProcessingImageDao;


public final class CreationAdCallback extends LoadCallback {

    public final ProcessingImageDao adHolder;
    public final AdLoadHost host;

    public CreationAdCallback(ProcessingImageDao adHolder, AdLoadHost host) {
        this.adHolder = adHolder;
        this.host = host;
    }

    @Override
    public final void onLoaded(Object ad) {
        // The ad is kept in insertAdapter until the shown callback in AdEventAdapter sets it back
        // to null.
        adHolder.insertAdapter = (tp) ad;
        // The host must be a CreationActivity; any other AdLoadHost throws ClassCastException.
        CreationActivity _this = (CreationActivity) host;
        _this.adLoaded = true;
        _this.binding.generateButton.setIcon(ResourcesCompat.getDrawable(_this.getResources(), R.drawable.ad, null));
        _this.binding.generateButton.setText(_this.getString(R.string.generate) + _this.getString(R.string.watch_an_ad));
        _this.binding.loadingIndicator.setVisibility(View.INVISIBLE);

        // Enable the generate button
        _this.binding.generateButton.setEnabled(true);
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        adHolder.insertAdapter = null;

        CreationActivity _this = (CreationActivity) host;
        _this.adLoaded = false;
        // The follow-up is posted on the main looper with a 1000 ms delay instead of running at
        // once, and kind 1 selects the CreationRunnable's branch.
        new Handler(Looper.getMainLooper()).postDelayed(new CreationRunnable(_this, 1), 1000L);
    }
}
