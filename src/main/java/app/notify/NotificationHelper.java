/*
 * Builds and posts a single notification from message fields. On API 26 and up, each call deletes
 * the channel whose id was saved in preferences. It then creates a new channel with a random
 * numeric suffix, configured for sound, vibration and lights, and saves the new id, because a
 * channel's settings cannot change after creation. A NotificationCompat builder repeats those
 * settings for older versions, and activityTag chooses the text and the tap target. Every
 * notification is posted under id 444, so a new one replaces the one still showing.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.firebase.fcm.NotificationMessagesActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import java.util.Random;

public final class NotificationHelper {
    /**
     * Base channel id, made of the package name plus "_notification"; each call appends a random
     * number to it.
     */
    public final String channelId;
    public final Context context;
    /**
     * Keeps the current channel id under a fixed key, in the same preference file that PrefsHolder
     * opens.
     */
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences.Editor prefsEditor;
    public final NotificationManager notificationManager;

    /**
     * activityTag chooses the content. "notification_activity_tag" uses title, message, action and
     * uriAction, and "message_activity_tag" passes only title and message as extras. Any other tag
     * gets neither text nor a tap action. ledColor values 1 to 5 mean blue, red, green, yellow and
     * magenta; any other value turns lights on with no colour set.
     */
    public final void showNotification(String title, String message, String activityTag, boolean playSound, boolean vibrate, boolean showLights, int ledColor, Bitmap imageBitmap, String action, String uriAction) {
        Intent intent;
        // Stays empty below API 26, where the builder's channel id has no effect.
        String currentChannelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Replace the previously stored channel with a freshly named one
            String defaultChannelId = this.channelId;
            if (notificationManager != null) {
                // When no id has been saved yet, the lookup falls back to the base id, so the
                // first call deletes that id.
                notificationManager.deleteNotificationChannel(this.sharedPrefs.getString("2aHkxLZtnZ", defaultChannelId));
            }
            StringBuilder sb = new StringBuilder();
            sb.append(defaultChannelId);
            // nextInt(999999) yields 0 to 999998, so the id is the base id followed by up to six
            // digits, for example the base id plus "4821".
            sb.append(new Random().nextInt(999999));
            currentChannelId = sb.toString();
            String channelName = context.getResources().getString(R.string.app_name);
            // Low importance; sound or vibration raises it to the default level.
            NotificationChannel notificationChannel = new NotificationChannel(currentChannelId, channelName, NotificationManager.IMPORTANCE_LOW);
            if (playSound) {
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            }
            // Resulting importance: neither flag keeps it low, while sound alone, vibration alone
            // or both raise it to default. Vibration without sound also clears the channel sound;
            // with both flags, the default channel sound stays.
            if (vibrate && !playSound) {
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(true);
            } else if (vibrate) {
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(true);
            }
            if (showLights) {
                notificationChannel.enableLights(true);
                // These nested checks work as a switch on ledColor, and the builder below repeats
                // the same mapping.
                if (ledColor != 1) {
                    if (ledColor != 2) {
                        if (ledColor != 3) {
                            if (ledColor != 4) {
                                if (ledColor == 5) {
                                    notificationChannel.setLightColor(Color.MAGENTA);
                                }
                            } else {
                                notificationChannel.setLightColor(Color.YELLOW);
                            }
                        } else {
                            notificationChannel.setLightColor(Color.GREEN);
                        }
                    } else {
                        notificationChannel.setLightColor(Color.RED);
                    }
                } else {
                    notificationChannel.setLightColor(Color.BLUE);
                }
            }
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Saving the new id lets the next call delete this channel before creating its
            // replacement.
            this.prefsEditor.putString("2aHkxLZtnZ", currentChannelId).apply();
        }
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, currentChannelId);
        notificationCompatBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        notificationCompatBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Both branches set the launcher small icon; a bitmap only adds a large icon.
        if (imageBitmap != null) {
            notificationCompatBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationCompatBuilder.setLargeIcon(imageBitmap);
        } else {
            notificationCompatBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        if (vibrate) {
            // The pattern waits 0 ms, vibrates 300, pauses 150 and vibrates 300; on API 26 and up
            // the channel's vibration setting applies instead.
            notificationCompatBuilder.setVibrate(new long[]{0, 300, 150, 300});
        }
        if (playSound) {
            notificationCompatBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (showLights) {
            // Uses the same colour codes as the channel, blinking 500 ms on and 500 ms off, for
            // versions before channels.
            if (ledColor != 1) {
                if (ledColor != 2) {
                    if (ledColor != 3) {
                        if (ledColor != 4) {
                            if (ledColor == 5) {
                                notificationCompatBuilder.setLights(Color.MAGENTA, 500, 500);
                            }
                        } else {
                            notificationCompatBuilder.setLights(Color.YELLOW, 500, 500);
                        }
                    } else {
                        notificationCompatBuilder.setLights(Color.GREEN, 500, 500);
                    }
                } else {
                    notificationCompatBuilder.setLights(Color.RED, 500, 500);
                }
            } else {
                notificationCompatBuilder.setLights(Color.BLUE, 500, 500);
            }
        }
        // Stays null unless a branch below builds an intent, and in that case the notification has
        // no tap action.
        PendingIntent resultPendingIntent = null;
        // 3 means no recognised action; only 0, 1 and 2 build an intent.
        char actionIndex = 3;
        if (activityTag.equals("notification_activity_tag")) {
            if (title == null) {
                title = context.getResources().getString(R.string.app_name);
            }
            notificationCompatBuilder.setContentTitle(title);
            if (message != null) {
                notificationCompatBuilder.setContentText(message);
            }
            // Map the action name to a branch index
            int hashCode = action.hashCode();
            if (hashCode != -504883868) {
                if (hashCode != -87101614) {
                    if (hashCode == 1731613399 && action.equals("openGoogleplay")) {
                        actionIndex = 2;
                    }
                } else if (action.equals("openMainActivity")) {
                    actionIndex = 1;
                }
            } else if (action.equals("openLink")) {
                actionIndex = 0;
            }
            if (actionIndex == 0) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(!uriAction.startsWith("http://") && !uriAction.startsWith("https://") ? "http://".concat(uriAction) : uriAction));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Immutability is available from API 23. Older versions use FLAG_UPDATE_CURRENT
                    // alone.
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else if (actionIndex != 1) {
                if (actionIndex == 2) {
                    // uriAction is read as a package name for the store's market scheme.
                    Uri playStoreUri = Uri.parse("market://details?id=" + uriAction);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);
                    // Opens the store outside the app's task and history; NEW_DOCUMENT is added
                    // only on API 21 and up.
                    marketIntent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(context, 0, marketIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            resultPendingIntent = PendingIntent.getActivity(context, 0, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } catch (Exception e2) {
                        // If building the market pending intent throws, the web store page for the
                        // same package is used instead. Both inner paths build the same intent and
                        // differ only in flags by API level.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + uriAction));
                            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + uriAction));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        }
                    }
                }
            } else {
                // openMainActivity opens the main screen with no extras.
                intent = new Intent(context, MainActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }
        } else if (activityTag.equals("message_activity_tag")) {
            // Fixed text appears in the shade, while the actual title and message travel as extras
            // to NotificationMessagesActivity.
            notificationCompatBuilder.setContentTitle("Click to see");
            notificationCompatBuilder.setContentText("You Have a new Message");
            intent = new Intent(context, NotificationMessagesActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("message", message);
            // Every pending intent here uses request code 0 with FLAG_UPDATE_CURRENT. As a result,
            // the extras of a newer message overwrite those of an earlier pending one for the same
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        if (resultPendingIntent != null) {
            notificationCompatBuilder.setContentIntent(resultPendingIntent);
        }
        Notification build = notificationCompatBuilder.build();
        // Tapping the notification dismisses it.
        build.flags |= Notification.FLAG_AUTO_CANCEL;
        // With the fixed id 444, each call replaces the notification this helper posted last.
        this.notificationManager.notify(444, build);
    }

    /**
     * Resolves the base channel id, the notification manager and the preference file once, and
     * showNotification relies on all of them.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        this.channelId = context.getPackageName() + "_notification";
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.sharedPrefs = context.getSharedPreferences("Y7uh4Fvgjk", Context.MODE_PRIVATE);
        this.prefsEditor = this.sharedPrefs.edit();
    }
}
