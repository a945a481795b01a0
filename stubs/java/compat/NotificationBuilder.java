/** Stand-in for AndroidX NotificationCompat.Builder: a thin wrapper over the framework Notification.Builder. */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationBuilder {
    private final Notification.Builder builder;
    /** Holds the small icon and vibration pattern that callers set directly; build() applies them. */
    public final Notification notification = new Notification();
    public int color;
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public void setContentTitle(String title) {
        builder.setContentTitle(title);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    public void setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
    }

    public void setSound(Uri sound) {
        builder.setSound(sound);
    }

    public void setLights(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
    }

    public Notification build() {
        return builder.setSmallIcon(notification.icon).setVibrate(notification.vibrate).setColor(color)
                .setPriority(priority).setContentIntent(contentIntent).build();
    }
}
