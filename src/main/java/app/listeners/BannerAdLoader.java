package app.listeners;

import androidx.emoji2.text.t_2;

import com.quavotro.ai.imagegenerator.customads.AdUnitIdSource;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import java.util.Objects;

public final class BannerAdLoader {
    public final MainActivity activity;

    public BannerAdLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Loads the banner for ad unit 0 into adContainer and keeps it in bannerAd before calling j
     * on it. A null adUnitIds throws NullPointerException.
     */
    public final void loadBannerAd() {
        AdUnitIdSource adUnitIdSource = this.activity.adUnitIds;
        Objects.requireNonNull(adUnitIdSource);
        t_2 bannerAd = new t_2(this.activity, adUnitIdSource.getAdUnit(0), this.activity.binding.content.adContainer);
        this.activity.bannerAd = bannerAd;
        bannerAd.j();
    }
}
