package app.notify;

import compat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.firebase.fcm.NotificationMessagesActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import java.util.Random;

/**
 * Posts a single app notification, building a new channel on Android 8 and later on each call.
 */
public final class NotificationHelper {
    public final String channelId;
    public final Context context;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences.Editor prefsEditor;
    public final NotificationManager notificationManager;

    /**
     * activityTag must be non-null. Action must be non-null for "notification_activity_tag", and
     * uriAction must be non-null for openLink.
     */
    public final void showNotification(String title, String message, String activityTag, boolean playSound, boolean vibrate, boolean showLights, int ledColor, Bitmap imageBitmap, String action, String uriAction) {
        Intent intent;
        String str = title;
        String str2 = message;
        String str3 = activityTag;
        boolean z = vibrate;
        int i3 = ledColor;
        String str4 = uriAction;
        int sdkInt = Build.VERSION.SDK_INT;
        NotificationManager notificationManager2 = this.notificationManager;
        Context context2 = this.context;
        // Stays empty below API 26, which has no notification channels.
        String channelId2 = "";
        if (sdkInt >= 26) {
            // Replace the previously stored channel with a freshly named one
            String defaultChannelId = this.channelId;
            // A channel's settings are fixed once created, so the last stored channel is deleted
            // and a new id is used. On first run the default id is deleted instead.
            if (notificationManager2 != null) {
                notificationManager2.deleteNotificationChannel(this.sharedPrefs.getString("2aHkxLZtnZ", defaultChannelId));
            }
            StringBuilder sb = new StringBuilder();
            sb.append(defaultChannelId);
            // Example: "com.example.app_notification" plus 4821 gives
            // "com.example.app_notification4821". The suffix ranges from 0 to 999998.
            sb.append(new Random().nextInt(999999));
            channelId2 = sb.toString();
            String channelName = context2.getResources().getString(R.string.app_name);
            // Importance 2 is low; sound or vibration raises it to 3, the default level.
            NotificationChannel notificationChannel = new NotificationChannel(channelId2, channelName, 2);
            if (playSound) {
                notificationChannel.setImportance(3);
            }
            // Vibration without sound needs the channel's default sound removed explicitly.
            if (z && !playSound) {
                notificationChannel.setImportance(3);
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(true);
            } else if (z) {
                notificationChannel.setImportance(3);
                notificationChannel.enableVibration(true);
            }
            if (showLights) {
                notificationChannel.enableLights(true);
                // Codes 1 to 5 map to blue, red, green, yellow and magenta. Any other code enables
                // lights with no color chosen.
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 != 3) {
                            if (i3 != 4) {
                                if (i3 == 5) {
                                    notificationChannel.setLightColor(-65281);
                                }
                            } else {
                                notificationChannel.setLightColor(-256);
                            }
                        } else {
                            notificationChannel.setLightColor(-16711936);
                        }
                    } else {
                        notificationChannel.setLightColor(-65536);
                    }
                } else {
                    notificationChannel.setLightColor(-16776961);
                }
            }
            if (notificationManager2 != null) {
                notificationManager2.createNotificationChannel(notificationChannel);
            }
            // Saved so that the next call can delete this channel.
            this.prefsEditor.putString("2aHkxLZtnZ", channelId2).apply();
        }
        NotificationBuilder notificationCompatBuilder = new NotificationBuilder(context2, channelId2);
        notificationCompatBuilder.color = context2.getResources().getColor(R.color.colorPrimary);
        notificationCompatBuilder.priority = 0;
        Notification notification = notificationCompatBuilder.notification;
        if (imageBitmap != null) {
            notification.icon = R.mipmap.ic_launcher;
            notificationCompatBuilder.setLargeIcon(imageBitmap);
        } else {
            notification.icon = R.mipmap.ic_launcher;
        }
        // Pattern: start at once, vibrate 300 ms, pause 150 ms, vibrate 300 ms.
        if (z) {
            notification.vibrate = new long[]{0, 300, 150, 300};
        }
        if (playSound) {
            notificationCompatBuilder.setSound(RingtoneManager.getDefaultUri(2));
        }
        // Same color codes as the channel, blinking 500 ms on and 500 ms off.
        if (showLights) {
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 != 4) {
                            if (i3 == 5) {
                                notificationCompatBuilder.setLights(-65281, 500, 500);
                            }
                        } else {
                            notificationCompatBuilder.setLights(-256, 500, 500);
                        }
                    } else {
                        notificationCompatBuilder.setLights(-16711936, 500, 500);
                    }
                } else {
                    notificationCompatBuilder.setLights(-65536, 500, 500);
                }
            } else {
                notificationCompatBuilder.setLights(-16776961, 500, 500);
            }
        }
        PendingIntent resultPendingIntent = null;
        String str5 = "http://";
        char c2 = 3;
        if (str3.equals("notification_activity_tag")) {
            if (str == null) {
                str = context2.getResources().getString(R.string.app_name);
            }
            notificationCompatBuilder.setContentTitle(str);
            if (str2 != null) {
                notificationCompatBuilder.setContentText(str2);
            }
            // Map the action name to a branch index
            int hashCode = action.hashCode();
            if (hashCode != -504883868) {
                if (hashCode != -87101614) {
                    if (hashCode == 1731613399 && action.equals("openGoogleplay")) {
                        c2 = 2;
                    }
                } else if (action.equals("openMainActivity")) {
                    c2 = 1;
                }
            } else if (action.equals("openLink")) {
                c2 = 0;
            }
            if (c2 == 0) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(!str4.startsWith(str5) && !str4.startsWith("https://") ? str5.concat(str4) : str4));
                if (Build.VERSION.SDK_INT >= 23) {
                    // 201326592 is FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT; immutability is
                    // available from API 23. Older versions use FLAG_UPDATE_CURRENT alone.
                    resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 134217728);
                }
            } else if (c2 != 1) {
                if (c2 == 2) {
                    Uri playStoreUri = Uri.parse("market://details?id=" + str4);
                    Intent marketIntent = new Intent("android.intent.action.VIEW", playStoreUri);
                    // NO_HISTORY and MULTIPLE_TASK, plus NEW_DOCUMENT from API 21, so the store
                    // opens in a separate task.
                    marketIntent.addFlags(Build.VERSION.SDK_INT >= 21 ? 1208483840 : 1207959552);
                    try {
                        if (Build.VERSION.SDK_INT >= 23) {
                            resultPendingIntent = PendingIntent.getActivity(context2, 0, marketIntent, 201326592);
                        } else {
                            resultPendingIntent = PendingIntent.getActivity(context2, 0, marketIntent, 134217728);
                        }
                    } catch (Exception e2) {
                        // If creating the market pending intent throws, the web store page for the
                        // same package is used.
                        if (Build.VERSION.SDK_INT < 23) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + str4));
                            resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 134217728);
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + str4));
                            if (Build.VERSION.SDK_INT >= 23) {
                                resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
                            } else {
                                resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 134217728);
                            }
                        }
                    }
                }
            } else {
                intent = new Intent(context2, MainActivity.class);
                if (Build.VERSION.SDK_INT >= 23) {
                    resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 134217728);
                }
            }
        } else if (str3.equals("message_activity_tag")) {
            // The real title and message travel as extras, while the notification shows fixed
            // text.
            notificationCompatBuilder.setContentTitle("Click to see");
            notificationCompatBuilder.setContentText("You Have a new Message");
            intent = new Intent(context2, NotificationMessagesActivity.class);
            // With request code 0 and FLAG_UPDATE_CURRENT, a newer message overwrites the extras
            // of an earlier pending one.
            intent.putExtra("title", str);
            intent.putExtra("message", str2);
            if (Build.VERSION.SDK_INT >= 23) {
                resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context2, 0, intent, 134217728);
            }
        }
        if (resultPendingIntent != null) {
            notificationCompatBuilder.contentIntent = resultPendingIntent;
        }
        Notification build = notificationCompatBuilder.build();
        // 16 is FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
        build.flags |= 16;
        // The fixed id 444 makes each call replace the previous notification instead of stacking.
        this.notificationManager.notify(444, build);
    }

    public NotificationHelper(Context context2) {
        this.context = context2;
        this.channelId = context2.getPackageName() + "_notification";
        this.notificationManager = (NotificationManager) context2.getSystemService("notification");
        this.sharedPrefs = context2.getSharedPreferences("Y7uh4Fvgjk", 0);
        this.prefsEditor = this.sharedPrefs.edit();
    }
}
