/*
 * Holds five untyped slots whose meaning depends on which constructor built the object: the
 * no-argument one puts a fresh lock object in d, and the three-argument one fills d, g and f for
 * the banner. Completion means c is true; success also needs g to be null, and i returns f as the
 * result.
 */
package androidx.emoji2.text;

import android.app.Activity;
import android.widget.FrameLayout;

import app.consent.BannerSizeListener;

import tasks.CompletionListener;
import tasks.SuccessListener;

/**
 * Holds several roles in one class: the main screen's banner (activity, ad unit id, container), a
 * Play Core task (complete flag, lock, result, exception) and the Firestore garbage-collection
 * scheduler.
 */
public final class t_2 {
    /** Banner created / task complete / collection started. */
    public boolean c;
    /** Activity / lock. */
    public Object d;
    /** BannerView / listener queue / collector. */
    public Object e;
    /** Container / result. */
    public Object f;
    /** Ad unit id / exception / collection params. */
    public Object g;

    public t_2() {
        d = new Object();
    }

    public t_2(Activity activity, String adUnitId, FrameLayout container) {
        d = activity;
        g = adUnitId;
        f = container;
    }

    /**
     * Waits for the container's next layout, which it requests; BannerSizeListener then creates,
     * sizes and loads the banner.
     */
    public final void j() {
        FrameLayout container = (FrameLayout) f;
        // The listener is added before the layout request so that the forced pass reaches it; the
        // listener, not this method, does the rest.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new BannerSizeListener(this));
        container.requestLayout();
    }

    public final boolean n() {
        // On a banner-built instance g holds the ad unit id, so this stays false there.
        return c && g == null;
    }

    public final Object i() {
        return f;
    }

    /** Completion listener; called at once when the task is already complete. */
    public final t_2 a(CompletionListener listener) {
        // Only a finished task calls the listener here, and the listener receives this object.
        if (c) {
            listener.onComplete(this);
        }
        return this;
    }

    /** Success listener; called at once when the task has already succeeded. */
    public final t_2 b(SuccessListener listener) {
        if (n()) {
            listener.onSuccess(f);
        }
        return this;
    }

    public final void p() {
    }
}
