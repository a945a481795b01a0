/*
 * Runs on every global layout pass of the observed view but does its work once. It builds a
 * BannerView for the holder's activity and ad unit, and sizes it as an adaptive banner from the
 * available width in dp and the screen height. It then loads the banner with a BannerAdListener
 * that moves it into the holder's FrameLayout when it arrives. The holder's boolean flag is what
 * limits this to a single pass.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import ads.AdLoadRequest;
import ads.BannerSize;
import ads.BannerView;

import androidx.emoji2.text.t_2;

import com.google.android.gms.internal.ads.fu0;
import com.google.android.gms.internal.ads.tr;

import requests.RequestBuilder;

public final class BannerSizeListener implements ViewTreeObserver.OnGlobalLayoutListener { // Creates and loads the adaptive banner once the container has been laid out

	public final t_2 banner;

	public BannerSizeListener(t_2 banner) {
		this.banner = banner;
	}

	@Override
	public void onGlobalLayout() {

		if (!banner.c) {

			// The flag is set first, so layout passes after this one, which still call in, skip
			// building a second banner.
			banner.c = true;

			banner.e = new BannerView((Activity) banner.d);
			((BannerView) banner.e).setAdUnitId((String) banner.g);

			Activity activity = (Activity) banner.d;
			Context context = activity;
			int adWidth;
			// On API 30 and above the width comes from the holder's FrameLayout, falling back to
			// the window bounds, while older versions use the full display width. Pixels become dp
			// by dividing by density: 1080 px at density 2.75 gives 392.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
				Rect bounds = windowMetrics.getBounds();

				float adWidthPixels = ((FrameLayout) banner.f).getWidth();

				if (adWidthPixels == 0) { // If the ad hasn't been laid out, default to the full screen width
					adWidthPixels = bounds.width();
				}

				float density = context.getResources().getDisplayMetrics().density;
				adWidth = (int) (adWidthPixels / density);
			} else {
				Display display = activity.getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float widthPixels = outMetrics.widthPixels;
				float density = outMetrics.density;

				adWidth = (int) (widthPixels / density);
			}

			BannerSize adSize = BannerSize.STANDARD;

			fu0 adConfig = tr.b;
			int maxHeight;
			if (context == null) {
				maxHeight = -1;
			} else {
				Context applicationContext = context.getApplicationContext();
				if (applicationContext != null) {
					context = applicationContext;
				}
				Resources resources = context.getResources();
				if (resources == null) {
					maxHeight = -1;
				} else {
					DisplayMetrics displayMetrics = resources.getDisplayMetrics();
					if (displayMetrics == null || resources.getConfiguration() == null) {
						maxHeight = -1;
					} else {
						// Screen height in dp, used below to cap the banner at 15% of it.
						maxHeight = Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
					}
				}
			}
			// Without display metrics no height can be worked out, so the invalid size is used; it
			// is still flagged adaptive below.
			if (maxHeight == -1) {
				adSize = BannerSize.INVALID;
			} else {
				// The cap is the smaller of 90 dp and 15% of the screen height: 851 dp gives
				// round(127.65) = 128, so the cap stays 90.
				int heightLimit = Math.min(90, Math.round(((float) maxHeight) * 0.15f));
				// Height scaled from the standard banner sizes for the width range
				int adHeight;
				// For example, width 392 falls to the last branch, giving round(392 / 320 * 50) =
				// 61, while width 700 gives round(86.5) = 87.
				if (adWidth > 655) {
					adHeight = Math.round(adWidth / 728.0F * 90.0F);
				} else if (adWidth > 632) {
					adHeight = 81;
				} else if (adWidth > 526) {
					adHeight = Math.round(adWidth / 468.0F * 60.0F);
				} else if (adWidth > 432) {
					adHeight = 68;
				} else {
					adHeight = Math.round(adWidth / 320.0F * 50.0F);
				}
				// The height is held under the cap but never drops below 50, so a 392 dp width
				// yields a 392 x 61 banner.
				adSize = new BannerSize(adWidth, Math.max(Math.min(adHeight, heightLimit), 50));
			}
			adSize.adaptive = true;

			((BannerView) banner.e).setAdSize(adSize);

			AdLoadRequest adRequest = new AdLoadRequest(new RequestBuilder(18));

			((BannerView) banner.e).setAdListener(new BannerAdListener(banner));
			((BannerView) banner.e).load(adRequest);
		}
	}
}
