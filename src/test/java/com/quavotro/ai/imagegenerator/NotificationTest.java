/*
 * Drives the app's messaging service the way the platform does: it builds the intent the Firebase
 * messaging library would deliver, starts the service with it, and reads what was posted through
 * Robolectric's notification manager shadow. Most tests go through two helpers. receive delivers a
 * message, fetches notification 444 and checks that it is the only one posted. tap fires that
 * notification's content intent and returns the activity intent it started. Frames are paused
 * before every test, so layout and animation run only when a test advances the main looper.
 */
package com.quavotro.ai.imagegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.quavotro.ai.imagegenerator.firebase.fcm.AppMessagingService;
import com.quavotro.ai.imagegenerator.firebase.fcm.NotificationMessagesActivity;
import com.quavotro.ai.imagegenerator.managers.RequestManager;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** A push message becomes notification 444, its tap opens what it asks for, the token reaches requests. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Both fields are read per test instance, and Robolectric sets up a fresh application for each
     * test, so posted notifications and started activities from an earlier test do not carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void pauseFrames() {
        // While paused, Choreographer frame callbacks run only when the test advances the main
        // looper's clock.
        ShadowChoreographer.setPaused(true);
    }

    /** Hands the intent to the service the manifest declares for messaging events, as the platform would. */
    private void deliver(Intent intent) throws Exception {
        // Checks first that the intent resolves to AppMessagingService, so a manifest that routes
        // messaging events elsewhere fails here instead of surfacing later as a missing
        // notification.
        assertEquals(AppMessagingService.class.getName(), intent.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and start id 1; receive reads the
        // notification right after this returns, so the service has to post it within this call.
        Robolectric.buildService(AppMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** Delivers a message with this data and returns the posted notification 444. */
    private Notification receive(Map<String, String> data) throws Exception {
        deliver(FirebaseMessagingService.messageIntent(app, data));
        Notification notification = shadowOf(manager).getNotification(444);
        // getNotification gives null when nothing was posted under 444. Requiring exactly one
        // notification also catches a message posted under another id. After a second receive the
        // count stays 1, because posting under the same id replaces the earlier notification.
        assertEquals(1, shadowOf(manager).size());
        return notification;
    }

    /** Taps the notification and returns the activity intent it starts. */
    private Intent tap(Notification notification) throws Exception {
        // Every tap path checks auto-cancel, so each kind of message must dismiss itself when
        // tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // send fires the PendingIntent directly; Robolectric records the target activity as
        // started, and getNextStartedActivity takes it off that queue.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void messageOpensMessageScreen() throws Exception {
        // The tag selects the message screen; the title and message are the texts it must then
        // show.
        Intent opened = tap(receive(Map.of("title", "Hello", "message", "New styles are here",
                "tag", "message_activity_tag")));

        assertEquals(NotificationMessagesActivity.class.getName(), opened.getComponent().getClassName());
        NotificationMessagesActivity screen = Robolectric.buildActivity(NotificationMessagesActivity.class, opened)
                .setup().get();
        // The screen's root layout is the first child of android.R.id.content, and its first two
        // children are read as the title and message views, so reordering that layout breaks this
        // check.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Hello", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("New styles are here", ((TextView) content.getChildAt(1)).getText().toString());
    }

    @Test
    public void eachMessageGetsAFreshChannel() throws Exception {
        // This message turns vibration and lights on and has no sound key, so its channel is
        // expected at default importance, vibrating, silent, with a red light.
        Notification first = receive(Map.of("title", "A", "vibration", "true", "lights", "true", "led_color", "2"));
        NotificationChannel channel = manager.getNotificationChannel(first.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
        assertTrue(channel.shouldVibrate());
        assertNull(channel.getSound());
        assertEquals(Color.RED, channel.getLightColor());

        // A title-only message creates a second channel. The first channel is deleted, the new one
        // has low importance, and its id is stored in preferences under the names the service
        // uses.
        Notification second = receive(Map.of("title", "B"));

        assertNotEquals(first.getChannelId(), second.getChannelId());
        assertNull(manager.getNotificationChannel(first.getChannelId()));
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(second.getChannelId()).getImportance());
        assertEquals(second.getChannelId(), app.getSharedPreferences("Y7uh4Fvgjk", 0).getString("2aHkxLZtnZ", null));
        assertEquals("B", second.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void openLinkOpensTheLinkWithHttp() throws Exception {
        Intent opened = tap(receive(Map.of("tag", "notification_activity_tag", "action", "openLink",
                "link", "example.org")));

        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org", opened.getDataString());
    }

    @Test
    public void otherTapActionsOpenAppOrStore() throws Exception {
        Intent app = tap(receive(Map.of("title", "Hi", "action", "openMainActivity")));
        assertEquals(MainActivity.class.getName(), app.getComponent().getClassName());

        // For openGoogleplay the link is a package name, which becomes a market details URI.
        Intent store = tap(receive(Map.of("title", "Hi", "action", "openGoogleplay", "link", "org.example.app")));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.example.app", store.getDataString());
    }

    @Test
    public void newTokenReachesNextRequestInfo() throws Exception {
        // ACTION_NEW_TOKEN with a token extra is how the messaging library reports a new
        // registration token.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(app, AppMessagingService.class.getName()).putExtra("token", "token-123"));

        // The RequestManager is built after delivery, so the token must be kept where a new
        // instance reads it, not only inside the service.
        JSONObject info = new JSONObject(new RequestManager(app).buildRequestInfo());

        assertEquals("token-123", info.getString("fcm_token"));
        // getResult reads the installation-id task directly, which needs that task to have
        // completed already.
        assertEquals(FirebaseInstallations.getInstance().getId().getResult(), info.getString("FDI"));
    }
}
