/*
 * Runs the app's start-up, intro, offline screen, main screen and about screen the way a user
 * would. Screens are built with Robolectric and checked through the launches they record on the
 * application's shadow. The intro flag decides whether MainActivity stays open or redirects to the
 * intro. Database work goes through onDbThread, because the DAO refuses the main thread.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.run;
import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import app.ads.ConnectivityTask;
import processing.GenerationRecord;

/** Start-up, intro, offline screen, main screen and about screen, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
    }

    private static Activity launch(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private MainActivity mainScreen() {
        // This flag is the one the intro sets when it finishes, so the main screen stays open.
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        return (MainActivity) launch(MainActivity.class);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String nextClass() {
        return next().getComponent().getClassName();
    }

    private static void onDbThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join makes the database work finish before the test goes on.
        thread.join();
    }

    @Test
    public void startUpKeepsMessagingBookkeeping() {
        assertTrue(app instanceof ContextManager);
        // The application is a ContextManager and sets the static instance to itself.
        assertEquals(app, ContextManager.instance);
        // 10 ms lets the work posted at start-up write its preferences.
        run(10);
        SharedPreferences prefs = app.getSharedPreferences("Y7uh4Fvgjk", 0);
        assertFalse(prefs.getString("2tWpHmba5I", "").isEmpty());
        assertTrue(prefs.getBoolean("3ZHPWLZtnZ", false));
    }

    @Test
    public void firstStartShowsIntroAndThreeClicksReachMainScreen() throws Exception {
        // Without the flag MainActivity finishes at once and opens the intro.
        assertTrue(launch(MainActivity.class).isFinishing());
        assertEquals(IntroActivity.class.getName(), nextClass());
        IntroActivity intro = (IntroActivity) launch(IntroActivity.class);
        String[] pages = app.getResources().getStringArray(R.array.intro_pages);
        ImageView image = intro.findViewById(R.id.image);
        for (String page : pages) {
            await(() -> image.getDrawable() != null);
            assertEquals(page, ((TextView) intro.findViewById(R.id.pageText)).getText().toString());
            View card = intro.findViewById(R.id.card);
            // The card is square: its height equals its laid-out width.
            assertEquals(card.getWidth(), card.getLayoutParams().height);
            View nextButton = intro.findViewById(R.id.nextButton);
            // The next button is not squeezed below its minimum height and ends inside its parent.
            assertTrue(nextButton.getHeight() >= nextButton.getMinimumHeight()
                    && nextButton.getBottom() <= ((View) nextButton.getParent()).getHeight());
            // No screen opens before the last page's click.
            assertNull(next());
            nextButton.performClick();
        }
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(), nextClass());
        // Finishing the intro sets the flag, which is why MainActivity then stays open.
        assertTrue(app.getSharedPreferences("i2vK0jS9mw", 0).getBoolean("WdOOgTerxG", false));
        assertFalse(launch(MainActivity.class).isFinishing());
    }

    /** The retry's connected branch pings an outside address, so only its listener is run here. */
    @Test
    public void offlineStartOpensNoInternetScreenWhichStaysWhileOffline() {
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        // A null active network is how the app sees being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(launch(MainActivity.class).isFinishing());
        assertEquals(NoInternetActivity.class.getName(), nextClass());
        NoInternetActivity offline = (NoInternetActivity) launch(NoInternetActivity.class);
        offline.findViewById(R.id.retryButton).performClick();
        // The listener is called directly with 16, as it stands; while disconnected, the offline
        // screen neither closes nor opens anything.
        new ConnectivityTask(offline, 16).onDisconnected();
        assertFalse(offline.isFinishing());
        assertNull(next());
        // Once connected, the offline screen finishes and opens the main screen.
        new ConnectivityTask(offline, 16).onConnected();
        assertTrue(offline.isFinishing());
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        MainActivity main = mainScreen();
        main.findViewById(R.id.premiumButton).performClick();
        assertEquals(PurchaseActivity.class.getName(), nextClass());
        main.findViewById(R.id.processingButton).performClick();
        assertEquals(ProcessingActivity.class.getName(), nextClass());
        main.findViewById(R.id.textButton).performClick();
        Intent text = next();
        assertEquals(CreationActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("generate_with_text", text.getStringExtra("extra_generate_mode"));
        main.findViewById(R.id.imageButton).performClick();
        Intent image = next();
        assertEquals(CreationActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("generate_with_image", image.getStringExtra("extra_generate_mode"));
    }

    @Test
    public void processingButtonShowsOnlyWhileTheDatabaseHoldsARecord() throws Exception {
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View button = main.findViewById(R.id.processingButton);
        onDbThread(() -> {
            GenerationRecord record = new GenerationRecord();
            record.prompt = "a cat";
            record.imagesUrls = new ArrayList<>();
            main.database.generationDao().insert(record);
        });
        // The button is checked again on resume, through a database read off the main thread,
        // hence the pause and resume and then the await.
        controller.pause().resume();
        await(() -> button.getVisibility() == View.VISIBLE);
        onDbThread(() -> main.database.generationDao().delete(main.database.generationDao().getAll().get(0)));
        controller.pause().resume();
        await(() -> button.getVisibility() == View.GONE);
    }

    @Test
    public void createButtonsPulse() {
        View pulsing = mainScreen().findViewById(R.id.animatedLayout);
        run(1100);
        // The scale is checked at 1100, 2100 and 3100 ms and reads 0.95, 1 and 0.95, so it swings
        // between the two once a second.
        assertEquals(0.95f, pulsing.getScaleX(), 0.001f);
        run(1000);
        assertEquals(1f, pulsing.getScaleX(), 0.001f);
        run(1000);
        assertEquals(0.95f, pulsing.getScaleX(), 0.001f);
    }

    @Test
    public void sampleRowOpensCreationWithItsPrompt() throws Exception {
        RecyclerView list = mainScreen().findViewById(R.id.sampleList);
        // 100 ms lets the list lay out its rows.
        run(100);
        String[] prompts = app.getResources().getStringArray(R.array.sample_prompts);
        // Every sample prompt gets a row, all laid out at once.
        assertEquals(prompts.length, list.getChildCount());
        View row = list.getChildAt(1);
        ImageView image = row.findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        // A sample row is square: its height equals its width.
        assertEquals(row.getWidth(), row.getLayoutParams().height);
        assertEquals(prompts[1], ((TextView) row.findViewById(R.id.promptText)).getText().toString());
        row.findViewById(R.id.actionView).performClick();
        Intent intent = next();
        assertEquals(CreationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("generate_with_text", intent.getStringExtra("extra_generate_mode"));
        assertEquals(prompts[1], intent.getStringExtra("extra_prompt"));
    }

    @Test
    public void aboutSupportMailsTheDeviceModel() {
        mainScreen().findViewById(R.id.aboutButton).performClick();
        assertEquals(AboutActivity.class.getName(), nextClass());
        AboutActivity about = (AboutActivity) launch(AboutActivity.class);
        ShadowBuild.setManufacturer("samsung");
        // The support text capitalises the manufacturer and puts it before the model: samsung and
        // SM-A525F give "Samsung SM-A525F".
        ShadowBuild.setModel("SM-A525F");
        about.findViewById(R.id.supportButton).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.email), mail.getDataString());
        assertEquals(app.getString(R.string.app_name) + " Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Model Number: Samsung SM-A525F", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The model here already starts with the manufacturer, so the name is not repeated:
        // "samsung s24" becomes "Samsung s24".
        ShadowBuild.setModel("samsung s24");
        about.findViewById(R.id.supportButton).performClick();
        mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Model Number: Samsung s24", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
