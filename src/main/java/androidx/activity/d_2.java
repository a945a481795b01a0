/*
 * Countdown runnable: each run writes the time left on a 15-minute offer into the dialog's timer
 * text as mm:ss, then re-posts itself on the dialog's handler one second later while time remains.
 */
package androidx.activity;

import android.os.SystemClock;

import java.util.Locale;

import ui.dialog.DiscountDialog;

/**
 * Runnable group; kind 18 is the discount dialog's countdown, re-posted every second on the
 * dialog's handler until it reaches zero or the dialog is dismissed.
 */
public final class d_2 implements Runnable {
    /** Length of the discount offer. */
    public static final long OFFER_MILLIS = 15 * 60 * 1000L;

    public final int kind;
    public final Object target;
    public long deadline;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DiscountDialog dialog = (DiscountDialog) target;
        long now = SystemClock.uptimeMillis();
        // The first run fixes the deadline and later runs reuse it, so the same instance has to be
        // the one re-posted.
        if (deadline == 0) {
            deadline = now + OFFER_MILLIS;
        }
        // Rounds up to whole seconds: 1,500 ms left gives 2 and shows 00:02; at 0 ms or past the
        // deadline it gives 0, and posting stops.
        long seconds = Math.max(0, (deadline - now + 999) / 1000);
        dialog.binding.timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        if (seconds > 0) {
            dialog.handler.postDelayed(this, 1000L);
        }
    }
}
