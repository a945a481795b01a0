/*
 * Posted runnable holding two objects and a kind; only kind 18 does anything, treating second as a
 * RateBinding and fading its stars in. The second constructor only reorders its arguments, so
 * callers may put the kind in the middle.
 */
package androidx.appcompat.widget;

import android.widget.ImageView;

import viewbinding.RateBinding;

/**
 * Runnable group; kind 18 lights up the rate dialog's stars. The library kinds (activity
 * recreation 2 and 3, billing timeouts 9 to 11) do nothing here.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public j_2(Object first, int kind, Object second) {
        this(first, second, kind);
    }

    @Override
    public final void run() {
        if (kind == 18) {
            // Fills the stars one after another, 150 ms apart.
            ImageView[] stars = ((RateBinding) second).stars;
            for (int i = 0; i < stars.length; i++) {
                stars[i].setImageResource(android.R.drawable.star_big_on);
                // Alpha goes to 0 first so each star starts hidden and the delayed fade reveals
                // it; the third star (i = 2) starts at 300 ms and is fully shown at 600 ms.
                stars[i].setAlpha(0f);
                stars[i].animate().alpha(1f).setStartDelay(150L * i).setDuration(300L);
            }
        }
    }
}
