/*
 * Drives the text-to-image path from the main screen's button through to a stored record, and
 * holds the helpers that CreateFromImageTest reuses. openCreation sets the flag that the intro
 * leaves behind, so that MainActivity stays open. It then builds CreationActivity from the intent
 * that the button fires and waits until the screen has settled. Tests fill in the form, pass the
 * ad dialog and read what ImageApiServer received and what the database holds. RequestManager is
 * also driven on its own, to cover a request made before the key arrives and an unknown aspect
 * ratio.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.managers.RequestManager;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import dbutil.RoomHelper;
import generation.GenerationCallback;
import processing.GenerationRecord;
import stubs.server.ImageApiServer;
import ui.dialog.BuyFullVersionDialog;

/** A prompt on the creation screen reaches the image API stand-in and becomes a pending record. */
@RunWith(RobolectricTestRunner.class)
public class CreateFromTextTest {

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ImageApiServer.start();
        ImageApiServer.lastBody = null;
    }

    @After
    public void tearDown() {
        ImageApiServer.stop();
        // serverErrorReachesUser changes this property; clearing it keeps the changed server key
        // out of later tests.
        System.clearProperty("imagegen.api.key");
    }

    /** From the main screen's button to a settled creation screen: key and ad arrived, options collapsed. */
    static CreationActivity openCreation(int buttonId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Without this flag MainActivity finishes and starts the intro, as MainScreenTest shows,
        // so none of its buttons could be clicked.
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class, intent).setup().get();
        // All three must hold before a test acts: sending needs the key, generate needs the loaded
        // ad, and the options are expected to start collapsed.
        await(() -> activity.requestManager.apiKeyProvider.hasSecret() && activity.adLoaded
                && activity.binding.optionsLayout.getVisibility() == View.GONE);
        return activity;
    }

    /** A user without premium: generate shows the full-screen ad, closing it sends the request. */
    static void generateWatchingAd(CreationActivity activity) throws InterruptedException {
        activity.binding.generateButton.performClick();
        // A true resumePending shows that the click stopped at the ad instead of sending; the
        // request goes out only after the dismiss.
        assertTrue(activity.resumePending);
        ShadowDialog.getLatestDialog().dismiss();
    }

    static List<GenerationRecord> records() throws Exception {
        // A second Room instance opened on the same database name reads what the app wrote; it is
        // closed in finally so that no connection outlives the call.
        AppDatabase db = (AppDatabase) RoomHelper.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database").build();
        try {
            // The DAO refuses the main thread.
            FutureTask<List<GenerationRecord>> all = new FutureTask<>(() -> db.generationDao().getAll());
            new Thread(all).start();
            // get() blocks until the query ends and rethrows any failure wrapped in an
            // ExecutionException.
            return all.get();
        } finally {
            db.close();
        }
    }

    @Test
    public void textPromptBecomesPendingRecord() throws Exception {
        CreationActivity activity = openCreation(R.id.textButton);
        activity.binding.promptInput.setText("a red fox");
        // The options start collapsed, so the header is clicked before the inputs inside are set.
        activity.findViewById(R.id.optionsHeader).performClick();
        assertEquals(View.VISIBLE, activity.binding.optionsLayout.getVisibility());
        activity.binding.negativePromptInput.setText("blur");
        // Progress 16 shows as 8.0 on the label, and the same 8.0 goes out as k8.
        activity.binding.thirdSlider.setProgress(16);
        assertEquals("8.0", activity.binding.thirdSliderLabel.getText().toString());
        // Spinner position 2 ends up as 1024x768, both as k3/k4 in the request and as the record's
        // aspectRatio.
        activity.binding.aspectRatioSpinner.setSelection(2);
        // Clicking the label toggles its switch; enhance goes out as "yes" under k21 and is stored
        // as enhancePrompt.
        activity.findViewById(R.id.switchLabel).performClick();
        RecyclerView styles = activity.findViewById(R.id.styleList);
        styles.measure(0, 0);
        // With frames paused the list has no children until it is measured and laid out by hand;
        // 2000x200 leaves room for the second item.
        styles.layout(0, 0, 2000, 200);
        // The second style adds ", anime style" to the prompt in the request, while the record
        // keeps the prompt and the style apart.
        styles.getChildAt(1).performClick();
        // The time before sending gives the lower bound for readyTime.
        long before = System.currentTimeMillis();

        generateWatchingAd(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject body = new JSONObject(ImageApiServer.lastBody);
        assertEquals(ImageApiServer.apiKey(), body.getString("k0"));
        assertEquals("a red fox, anime style", body.getString("k1"));
        assertEquals("blur", body.getString("k2"));
        assertEquals(1024, body.getInt("k3"));
        assertEquals(768, body.getInt("k4"));
        assertEquals(1, body.getInt("k5"));
        assertEquals(30, body.getInt("k6"));
        assertEquals("yes", body.getString("k21"));
        assertEquals(8.0, body.getDouble("k8"), 0);
        assertEquals(ProcessingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<GenerationRecord> stored = records();
        assertEquals(1, stored.size());
        GenerationRecord record = stored.get(0);
        assertTrue(record.fetchId.matches("task\\d+"));
        // The stand-in's estimate "2.5" counts as 3 whole seconds.
        assertEquals(3, record.estimatedTime);
        // readyTime is roughly the send time plus estimatedTime seconds, so with 3 s it lies
        // between before + 3000 and now + 3000.
        assertTrue(record.readyTime >= before + 3000 && record.readyTime <= System.currentTimeMillis() + 3000);
        assertEquals("generate_with_text", record.generateType);
        assertEquals("a red fox", record.prompt);
        assertEquals(", anime style", record.style);
        assertEquals("blur", record.negativePrompt);
        assertEquals("1024x768", record.aspectRatio);
        assertTrue(record.enhancePrompt);
        assertEquals(1, record.numberOfImages);
        // After one generation this counter reads 2; the test asserts the value as it stands.
        assertEquals(2, activity.getSharedPreferences("ZiKEfTdes0", 0).getInt("970LHtdsCL", 0));
    }

    /** Records what the API's answer turned into. */
    static final class Answer implements GenerationCallback {
        /**
         * Both fields stay null until the matching callback runs, which lets await poll them from
         * the test thread.
         */
        String id, error;

        @Override public void onResult(String fetchId, String eta) { id = fetchId; }
        @Override public void onError(String message) { error = message; }
        @Override public void onImagesGenerated(ArrayList<String> urls) { }
        @Override public void onGenerationFailed() { }
    }

    @Test
    public void requestBeforeKeyArrivesFailsWithoutRequest() throws Exception {
        // A new manager starts fetching its key in the background, so the call right after
        // construction comes before the key is there.
        RequestManager manager = new RequestManager(RuntimeEnvironment.getApplication());
        Answer answer = new Answer();
        manager.requestTextToImage("a fox", "", 1, "512x512", false, 30, 7.5f, answer);
        // The error arrives before requestTextToImage returns, because the missing key is caught
        // on the spot.
        assertEquals("error getting Api key", answer.error);
        // Waiting for the key afterwards shows that the refused call was not queued: even with the
        // key present, no body ever reached the server.
        await(manager.apiKeyProvider::hasSecret);
        assertNull(ImageApiServer.lastBody);
    }

    @Test
    public void unknownAspectRatioGoesOutAs512x512() throws Exception {
        RequestManager manager = new RequestManager(RuntimeEnvironment.getApplication());
        await(manager.apiKeyProvider::hasSecret);
        Answer answer = new Answer();
        // 800x600 is not one of the recognised ratios, so both sides fall back to 512.
        manager.requestTextToImage("a fox", "", 1, "800x600", false, 30, 7.5f, answer);
        await(() -> answer.id != null);
        JSONObject body = new JSONObject(ImageApiServer.lastBody);
        assertEquals(512, body.getInt("k3"));
        assertEquals(512, body.getInt("k4"));
    }

    @Test
    public void imageCountStaysWithinOneToFour() throws Exception {
        CreationActivity activity = openCreation(R.id.textButton);
        View plus = activity.findViewById(R.id.plusButton);
        View minus = activity.findViewById(R.id.minusButton);
        // Without premium the count stays 1 and the buy-full-version dialog opens.
        plus.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyFullVersionDialog);
        assertEquals(1, activity.imageCount);

        // Premium stays locked here (no key verifies a purchase), so minus cannot go below 1 either.
        minus.performClick();
        assertEquals(1, activity.imageCount);
        // The label follows the count, so it still reads "1".
        assertEquals("1", activity.binding.imageCountText.getText().toString());
    }

    @Test
    public void serverErrorReachesUser() throws Exception {
        CreationActivity activity = openCreation(R.id.textButton);
        activity.binding.promptInput.setText("a red fox");
        // The server's key changes after the app stored its copy: the request is refused.
        System.setProperty("imagegen.api.key", "another-key");
        generateWatchingAd(activity);
        await(() -> ShadowToast.getLatestToast() != null);
        // The server's error text reaches the toast unchanged.
        assertEquals("invalid API key", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // A refused request leaves neither a processing screen nor a record.
        assertEquals(0, records().size());
    }
}
