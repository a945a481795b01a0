/*
 * Static wrappers, each forwarding to one framework call added in Android 8.0 (API 26). They cover
 * reading a notification channel, battery and storage job constraints, receiver registration with
 * a flags argument, bitmap decode color-space and config fields, and clipping a rectangle out of a
 * Canvas.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import app.task.DelegateReceiver;

public abstract class PlatformCompat {
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // 4 indicates RECEIVER_NOT_EXPORTED
        context.registerReceiver(receiver, filter, 4);
    }

    /**
     * The three register methods differ only in the receiver type they accept; each passes the
     * same flag value.
     */
    public static void registerDelegateReceiver(Context context, DelegateReceiver receiver, IntentFilter filter) {
        // 4 indicates RECEIVER_NOT_EXPORTED
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerHandlerReceiver(Context context, HandlerReceiver receiver, IntentFilter filter) {
        // 4 indicates RECEIVER_NOT_EXPORTED
        context.registerReceiver(receiver, filter, 4);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * After this call, drawing that falls inside rect is left out of the canvas.
     */
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    /**
     * outColorSpace and outConfig are output fields that a decode fills in; these methods reset
     * them to null.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
