package app.prefs;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.jk;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts attempts in SharedPreferences together with the time of the most
 * recent one. Once more than a day has passed since that time, the counter
 * and the timestamp are reset.
 * <p>
 * The backup manager is notified after every recorded attempt.
 */
public final class RetryGate {

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public final jk lock = new jk();
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);

    public RetryGate(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("ZiKEfTdes0", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * @return {@code true} while fewer than 5 attempts have been recorded, or
     * when more than 24 hours have passed since the last one (the counter is
     * then reset); {@code false} otherwise or when the stored time cannot be read.
     */
    public boolean isBlocked() {
        int calls = prefs.getInt("R6dUzoewAx", 0);
        // Below 5 attempts the stored time is never read, so the "0" written on reset is not
        // parsed here.
        if (calls < 5) {
            return true;
        }
        try {
            String stored = prefs.getString("yzBcjw25vr", "0");
            Date previous = dateFormat.parse(stored);
            Date now = new Date();
            // The stamp keeps only minutes, so the 24-hour window starts at the minute of the last
            // attempt. For example, a stamp of 10:30 reopens once the clock passes 10:30 the next
            // day.
            if (previous != null && previous.getTime() + (24L * 60 * 60 * 1000) < now.getTime()) {
                // 24h with no calls has passed
                editor.putInt("R6dUzoewAx", 0);
                editor.putString("yzBcjw25vr", "0");
                editor.apply();
                return true;
            }
            return false;
        } catch (Exception ex) {
            ErrorLogger.getInstance().log(ex);
            return false;
        }
    }

    /**
     * Increment the call counter and stamp the current time.
     */
    public void recordAttempt() {
        BackupManager backupManager = new BackupManager(context);

        Date date = new Date();
        String formatted = dateFormat.format(date);

        editor.putString("yzBcjw25vr", formatted);

        // The count is read back from prefs, which earlier apply() calls have already updated in
        // memory, so consecutive calls each add one.
        editor.putInt("R6dUzoewAx", prefs.getInt("R6dUzoewAx", 0) + 1);
        editor.apply();
        backupManager.dataChanged();
    }
}
