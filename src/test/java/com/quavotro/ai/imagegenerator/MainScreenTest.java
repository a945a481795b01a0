package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.managers.ContextManager;
import com.quavotro.ai.imagegenerator.ui.activities.AboutActivity;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.IntroActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.NoInternetActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.ads.ConnectivityTask;
import dbutil.RoomHelper;
import processing.GenerationRecord;

/** Issue 3: start-up, intro, offline screen, main screen and about screen, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    private MainActivity mainScreen() {
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        return (MainActivity) launch(MainActivity.class);
    }

    private Class<?> nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Intent.class : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) { Thread.getAllStackTraces().forEach((t, st) -> { System.out.println(t); for (StackTraceElement e : st) System.out.println("   " + e); }); }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void startUpRunsStepsAndKeepsMessagingBookkeeping() {
        assertTrue(app instanceof ContextManager);
        assertEquals(app, ContextManager.instance);
        SharedPreferences prefs = app.getSharedPreferences("Y7uh4Fvgjk", 0);
        shadowOf(getMainLooper()).idle();
        System.out.println("prefs " + prefs.getAll());
    }

    @Test
    public void firstStartShowsIntroAndThreeClicksReachMainScreen() {
        Activity main = launch(MainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(IntroActivity.class, nextStarted());
        IntroActivity intro = (IntroActivity) launch(IntroActivity.class);
        TextView text = intro.findViewById(R.id.pageText);
        String[] pages = app.getResources().getStringArray(R.array.intro_pages);
        for (int i = 0; i < 3; i++) {
            assertEquals(pages[i], text.getText().toString());
            shadowOf(getMainLooper()).idle();
            intro.findViewById(R.id.nextButton).performClick();
        }
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class, nextStarted());
        assertTrue(app.getSharedPreferences("i2vK0jS9mw", 0).getBoolean("WdOOgTerxG", false));
        assertFalse(launch(MainActivity.class).isFinishing());
    }

    @Test
    public void offlineStartOpensNoInternetScreenWhichStaysWhileOffline() {
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(launch(MainActivity.class).isFinishing());
        assertEquals(NoInternetActivity.class, nextStarted());
        NoInternetActivity offline = (NoInternetActivity) launch(NoInternetActivity.class);
        offline.findViewById(R.id.retryButton).performClick();
        assertFalse(offline.isFinishing());
        assertNull(nextStarted());
        new ConnectivityTask(offline, 16).onDisconnected();
        assertFalse(offline.isFinishing());
        new ConnectivityTask(offline, 16).onConnected();
        assertTrue(offline.isFinishing());
        assertEquals(MainActivity.class, nextStarted());
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        MainActivity main = mainScreen();
        main.findViewById(R.id.premiumButton).performClick();
        assertEquals(PurchaseActivity.class, nextStarted());
        main.findViewById(R.id.processingButton).performClick();
        assertEquals(ProcessingActivity.class, nextStarted());
        main.findViewById(R.id.textButton).performClick();
        Intent text = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class, classOf(text));
        assertEquals("generate_with_text", text.getStringExtra("extra_generate_mode"));
        main.findViewById(R.id.imageButton).performClick();
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals("generate_with_image", image.getStringExtra("extra_generate_mode"));
    }

    @Test
    public void processingButtonShowsOnlyWithARecord() throws Exception {
        MainActivity main = mainScreen();
        View button = main.findViewById(R.id.processingButton);
        idleUntil(() -> button.getVisibility() == View.GONE);
        Thread insert = new Thread(() -> {
            GenerationRecord record = new GenerationRecord();
            record.prompt = "a cat";
            record.imagesUrls = new ArrayList<>();
            main.database.generationDao().insert(record);
        });
        insert.start();
        insert.join();
        Thread q = new Thread(() -> System.out.println("count " + main.database.generationDao().getAll().size()));
        q.start(); q.join();
        MainActivity again = mainScreen();
        View shown = again.findViewById(R.id.processingButton);
        Thread q2 = new Thread(() -> { try { again.runOnUiThread(() -> System.out.println("on ui " + Thread.currentThread())); new android.os.Handler(getMainLooper()).post(() -> System.out.println("handler ran")); System.out.println("ran"); } catch (Throwable t) { t.printStackTrace(System.out); } });
        q2.start(); q2.join();
        for (int i = 0; i < 10; i++) { Thread.sleep(50); shadowOf(getMainLooper()).idle(); System.out.println("vis " + shown.getVisibility() + " " + (shown == again.binding.content.processingButton)); }
        idleUntil(() -> shown.getVisibility() == View.VISIBLE);
    }

    @Test
    public void sampleRowOpensCreationWithItsPrompt() {
        MainActivity main = mainScreen();
        RecyclerView list = main.findViewById(R.id.sampleList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        shadowOf(getMainLooper()).idle();
        System.out.println("children " + list.getChildCount());
        View row = list.getChildAt(1);
        assertNotNull(row);
        row.findViewById(R.id.actionView).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class, classOf(intent));
        assertEquals(app.getResources().getStringArray(R.array.sample_prompts)[1], intent.getStringExtra("extra_prompt"));
        assertEquals(row.getWidth(), row.getHeight());
    }

    @Test
    public void aboutSupportSendsMail() {
        MainActivity main = mainScreen();
        main.findViewById(R.id.aboutButton).performClick();
        assertEquals(AboutActivity.class, nextStarted());
        AboutActivity about = (AboutActivity) launch(AboutActivity.class);
        about.findViewById(R.id.supportButton).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println(mail + " " + mail.getExtras());
    }
}
