package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for AdMob's AdView: a plain TextView of the set size that loads at once, with no
 * network, and tells its listener on the main thread.
 */
public class BannerView extends TextView {
    public String adUnitId;
    public BannerSize adSize;
    public AdStateListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdStateListener listener) {
        this.listener = listener;
    }

    public void load(AdLoadRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        setText("Ad: " + adUnitId);
        // Always reports success on the next main-looper turn; the real AdView can call
        // onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }
}
