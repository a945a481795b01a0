package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import adcallbacks.AdContentCallback;

import ads.AdLoadError;

import loading.LoadCallback;

/**
 * Stand-in for AdMob's InterstitialAd (and a rewarded ad alike): loads with no network, shows as
 * a dialog and reports closed when the dialog goes away.
 */
public class tp {
    public AdContentCallback callback;

    /** Reports the loaded ad on the main thread, or a failure when no ad unit id is given. */
    public static void a(Activity activity, String unitId, Object request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.onLoadFailed(new AdLoadError("No ad unit id"));
            } else {
                loadCallback.onLoaded(new tp());
            }
        });
    }

    public void show(Activity activity) {
        TextView text = new TextView(activity);
        text.setText("Ad");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDone();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShown();
        }
    }
}
