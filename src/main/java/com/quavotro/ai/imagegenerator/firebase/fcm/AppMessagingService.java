/*
 * Service whose two callbacks write through NotificationHelper and PrefsHolder. onMessageReceived
 * turns one data payload into one notification. onNewToken saves the token, then asks for the
 * installation id, which PrefsTaskListener kind 1 stores once it arrives. Any image is downloaded
 * before its notification is shown.
 */
package com.quavotro.ai.imagegenerator.firebase.fcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import app.notify.NotificationHelper;
import app.notify.PrefsHolder;
import app.notify.PrefsTaskListener;

/**
 * Receives push messages and shows them through NotificationHelper, and keeps the messaging token
 * and the installation id where the API requests read them.
 */
public class AppMessagingService extends FirebaseMessagingService {

    /**
     * Data keys: title, message, tag (notification_activity_tag or message_activity_tag), sound,
     * vibration and lights ("true"/"false"), led_color (1 to 5), image (URL), action (openLink,
     * openMainActivity or openGoogleplay) and link (the URL or package for the action).
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A message without tag or action opens the app when tapped.
        String tag = data.get("tag");
        String action = data.get("action");
        String ledColor = data.get("led_color");
        // Boolean.parseBoolean ignores case and treats null or anything but true as false, so
        // "TRUE" turns sound on and "yes" leaves it off. A led_color of "3" gives 3 and a missing
        // one 0; a non-numeric one throws NumberFormatException before anything is shown.
        new NotificationHelper(this).showNotification(data.get("title"), data.get("message"),
                tag == null ? "notification_activity_tag" : tag, Boolean.parseBoolean(data.get("sound")),
                Boolean.parseBoolean(data.get("vibration")), Boolean.parseBoolean(data.get("lights")),
                ledColor == null ? 0 : Integer.parseInt(ledColor), loadImage(data.get("image")),
                action == null ? "openMainActivity" : action, data.get("link"));
    }

    /** Stores the token and, through PrefsTaskListener, the installation id. */
    @Override
    public void onNewToken(String token) {
        PrefsHolder prefs = new PrefsHolder(this);
        prefs.editor.putString("LTA0N1Pa3m", token).apply();
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PrefsTaskListener(prefs, 1));
    }

    /** Returns null when there is no URL or the image cannot be loaded, so no large icon is shown. */
    private static Bitmap loadImage(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // Downloads on the calling thread, so a slow image delays the notification; a stream that
        // BitmapFactory can't decode also yields null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
