/*
 * Once the banner finishes loading, empties the FrameLayout held in the holder and adds the
 * holder's BannerView, so the container only ever shows the newest banner.
 */
package app.consent;

import android.widget.FrameLayout;

import ads.AdStateListener;
import ads.BannerView;

import androidx.emoji2.text.t_2;

public final class BannerAdListener extends AdStateListener {

	public final t_2 banner;

	public BannerAdListener(t_2 banner) {
		this.banner = banner;
	}

	@Override
	public final void onAdLoaded() {
		((FrameLayout) banner.f).removeAllViews();
		((FrameLayout) banner.f).addView((BannerView) banner.e);
	}
}
