package app.consent;

import adcallbacks.AdContentCallback;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.rn;

import mediation.AdapterListener;

import processing.ProcessingImageDao;

/**
 * Mode 0: source is a ProcessingImageDao, target a RewardHost. Mode 1: source is the
 * AdapterListener that events are forwarded to.
 */
public final class AdEventAdapter extends AdContentCallback {
    public final int mode;
    public final Object source, target;

    @Override
    public final void onAdShown() {
        switch (mode) {
            default -> ((rn) source).i();
            // Clears the held ad once shown so the same ad isn't reused.
            case 0 -> ((ProcessingImageDao) source).insertAdapter = null;
        }
    }

    @Override
    public final void onDone() {
        switch (mode) {
            default -> ((rn) source).a();
            case 0 -> {
                CreationActivity _this = (CreationActivity) target;

                // Generation runs only if it was waiting on the ad; an unknown generateMode runs
                // nothing.
                if (_this.resumePending) {
                    // Resume the generation that was waiting for the ad
                    if ("generate_with_text".equals(_this.generateMode)) {
                        _this.generateWithText(_this.getPrompt(), _this.getNegativePrompt());
                    } else if ("generate_with_image".equals(_this.generateMode)) {
                        _this.generateWithImage(_this.getPrompt(), _this.getNegativePrompt());
                    }
                }

                _this.adLoaded = false;
                _this.refreshGenerateButton();

                // The next ad is loaded and resumePending cleared on every close, whether or not
                // generation resumed.
                _this.loadAd();

                _this.resumePending = false;
            }
        }
    }

    public AdEventAdapter(ProcessingImageDao host, RewardHost target) {
        super();
        mode = 0;
        this.source = host;
        this.target = target;
    }

    public AdEventAdapter(AbstractAdViewAdapter adapter, AdapterListener listener) {
        super();
        mode = 1;
        this.source = listener;
        this.target = adapter;
    }
}
