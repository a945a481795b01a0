/*
 * Tests ProcessingActivity against the local image API server and the app's Room database. Records
 * are inserted straight through the DAO, the screen is shown, and what it wrote back and lists is
 * compared. startTask, dao and offMain are package-visible, so PictureViewerTest reuses them to
 * create generations and read queued records. Every DAO call goes through offMain, because the
 * database refuses the main thread. show waits for the adapter and then lays the list out, so rows
 * exist to inspect.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.managers.RequestManager;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.prefs.SecretStore;
import dbutil.RoomHelper;
import processing.GenerationRecord;
import processing.ProcessingImageDao;
import storage.RoomBuilder;
import stubs.server.ImageApiServer;

/** The processing screen asks the image API stand-in about due records and opens ready ones. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingTest {

    /**
     * Read once per class. The stored image URLs are built on this same base, so the expected URLs
     * below are too.
     */
    private static final String API = ImageApiServer.setting("imagegen.api.url", "IMAGEGEN_API_URL", "http://127.0.0.1:8765");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ImageApiServer.start();
    }

    @After
    public void tearDown() {
        ImageApiServer.stop();
    }

    @Test
    public void checkStoresFinishedResultAndAsksOnlyDueRecords() throws Exception {
        // The screen's RequestManager needs the API key, which the Firestore stand-in hands out.
        new RequestManager(app);
        await(() -> new SecretStore(app).hasSecret());
        // The three records are: one due now whose task will have finished; one with that same
        // finished task but due in 600 000 ms, which is ten minutes; and one due now whose task
        // starts just before the check.
        String finished = startTask();
        long past = System.currentTimeMillis() - 1000;
        long later = System.currentTimeMillis() + 600_000;
        insert(record(finished, past, false), record(finished, later, false));
        // Started now, the screen checks when it resumes, well within the running task's estimate.
        ActivityController<ProcessingActivity> screen = Robolectric.buildActivity(ProcessingActivity.class).create().start();
        // Sleeping ETA_SECONDS plus 50 ms lets the first task finish before the screen resumes.
        // The cast truncates a fractional ETA to whole milliseconds.
        Thread.sleep((long) (ImageApiServer.ETA_SECONDS * 1000) + 50);
        String running = startTask();
        insert(record(running, past, false));
        // Taken just before resuming, so any readyTime the check sets from a fresh estimate must
        // be later than this.
        long asked = System.currentTimeMillis();

        RecyclerView list = show(screen).binding.recyclerView;

        // The index checks below rely on getAll returning rows in insertion order.
        List<GenerationRecord> stored = offMain(dao()::getAll);
        assertTrue(stored.get(0).isReady);
        // A finished record keeps both picture URLs, numbered -0 and -1 under the task id.
        assertEquals(Arrays.asList(API + "/images/" + finished + "-0.png", API + "/images/" + finished + "-1.png"), stored.get(0).imagesUrls);
        // Not yet due: not asked for, although its task is finished.
        assertFalse(stored.get(1).isReady);
        assertEquals(later, stored.get(1).readyTime);
        // Due but still running: asked again once the new estimate has passed.
        assertFalse(stored.get(2).isReady);
        assertTrue(stored.get(2).readyTime > asked);
        assertEquals(3, list.getChildCount());
        assertEquals(app.getString(R.string.ready), status(list, 0));
        ImageView first = list.getChildAt(0).findViewById(R.id.image);
        // The ready row's thumbnail loads asynchronously; this waits until the row shows the
        // server's 512-wide picture.
        await(() -> first.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 512);
        assertEquals(app.getString(R.string.processing), status(list, 1));
        assertEquals(app.getString(R.string.processing), status(list, 2));
        TextView time = list.getChildAt(2).findViewById(R.id.timeText);
        // The row shows readyTime as local HH:mm:ss after the estimated_time label.
        assertEquals(app.getString(R.string.estimated_time) + " " + new SimpleDateFormat("HH:mm:ss", Locale.US).format(stored.get(2).readyTime), time.getText().toString());
        assertEquals("prompt " + running, ((TextView) list.getChildAt(2).findViewById(R.id.promptText)).getText().toString());
    }

    @Test
    public void clickOpensOnlyReadyRecordInViewer() throws Exception {
        // The ready record has readyTime 0, long past; the other is due in ten minutes and not
        // ready.
        GenerationRecord ready = record("t1", 0, true);
        ready.imagesUrls = new ArrayList<>(Arrays.asList(API + "/images/a.png", API + "/images/b.png"));
        insert(ready, record("t2", System.currentTimeMillis() + 600_000, false));
        ProcessingActivity activity = show(Robolectric.buildActivity(ProcessingActivity.class).create().start());
        RecyclerView list = activity.binding.recyclerView;

        list.getChildAt(1).performClick();
        // Clicking the row that is not ready starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureShowActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the record's URLs as a String array, along with its prompt and
        // generate type.
        assertArrayEquals(ready.imagesUrls.toArray(), open.getStringArrayExtra("extra_images_urls"));
        assertEquals("prompt t1", open.getStringExtra("extra_prompt"));
        assertEquals("generate_with_text", open.getStringExtra("extra_generate_mode"));
    }

    @Test
    public void daoKeepsEveryColumn() throws Exception {
        // This test relies on the database being empty when it starts, so the first insert gets id
        // 1.
        ProcessingImageDao dao = dao();
        GenerationRecord record = record("f1", 1234567890123L, false);
        offMain(() -> { dao.insert(record); return null; });
        // The expected id is set by hand because assertSameRecord compares id along with every
        // other column.
        record.id = 1;
        assertSameRecord(record, offMain(dao::getAll).get(0));

        // The update targets row 1 and must overwrite every column, including a null source link
        // and a non-empty URL list.
        GenerationRecord changed = record("f2", 42L, true);
        changed.id = 1;
        changed.imagesUrls = new ArrayList<>(Arrays.asList("u1", "u2"));
        changed.sourceImageLink = null;
        offMain(() -> { dao.update(changed); return null; });
        assertSameRecord(changed, offMain(dao::getAll).get(0));

        GenerationRecord fresh = record("f3", 7L, false);
        changed.prompt = "upserted";
        // upsert on changed, which has id 1, updates that row in place; upsert on fresh, which
        // keeps its default id, inserts it as row 2.
        offMain(() -> { dao.upsert(changed); dao.upsert(fresh); return null; });
        List<GenerationRecord> rows = offMain(dao::getAll);
        fresh.id = 2;
        assertSameRecord(changed, rows.get(0));
        assertSameRecord(fresh, rows.get(1));

        // The delete removes row 1 and leaves only row 2.
        offMain(() -> { dao.delete(changed); return null; });
        rows = offMain(dao::getAll);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).id);
    }

    /**
     * Fills every column with a value that can be told apart, so a column the DAO drops or mixes
     * up shows as a mismatch in assertSameRecord.
     */
    private static GenerationRecord record(String fetchId, long readyTime, boolean ready) {
        GenerationRecord r = new GenerationRecord();
        r.fetchId = fetchId;
        r.estimatedTime = 3;
        r.readyTime = readyTime;
        r.prompt = "prompt " + fetchId;
        r.isReady = ready;
        r.generateType = "generate_with_text";
        r.negativePrompt = "blur";
        r.style = ", oil painting";
        r.aspectRatio = "768x1024";
        r.sourceImageLink = "http://127.0.0.1/src.png";
        r.sourceImageName = "src.png";
        r.numberOfImages = 2;
        r.promptStrength = 0.5f;
        r.enhancePrompt = true;
        r.denoisingSteps = 30f;
        r.guidanceScale = 7.5f;
        r.imagesUrls = new ArrayList<>();
        return r;
    }

    private static void assertSameRecord(GenerationRecord expected, GenerationRecord actual) throws Exception {
        // Compares every public field by reflection, so fields added to GenerationRecord are
        // checked without editing this test; the field name labels any failure.
        for (Field field : GenerationRecord.class.getFields()) {
            assertEquals(field.getName(), field.get(expected), field.get(actual));
        }
    }

    static ProcessingImageDao dao() {
        // Each call builds a new database object under the app_database name. The screen and the
        // test only share rows because this name matches the one the app opens.
        RoomBuilder builder = RoomHelper.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database");
        builder.applyDefaults();
        return ((AppDatabase) builder.build()).generationDao();
    }

    private void insert(GenerationRecord... records) throws Exception {
        ProcessingImageDao dao = dao();
        offMain(() -> { for (GenerationRecord r : records) dao.insert(r); return null; });
    }

    /** The DAO refuses the main thread, as Room does. */
    static <T> T offMain(Callable<T> work) throws Exception {
        // get blocks the test thread until the work ends and rethrows a failure wrapped in
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Shows the screen and waits until its check has set the list, then lays the list out. */
    private static ProcessingActivity show(ActivityController<ProcessingActivity> screen) throws Exception {
        // Resuming starts the screen's check, and the adapter appears only once that check has set
        // the list.
        ProcessingActivity activity = screen.resume().visible().get();
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        RecyclerView list = activity.binding.recyclerView;
        // With frames paused, the list is not laid out on its own. It is measured and laid out by
        // hand at 1000x3000, which is tall enough for all three rows to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return activity;
    }

    private static String status(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.statusText)).getText().toString();
    }

    /** Asks the image API stand-in for two 512x768 pictures; returns the task id. */
    static String startTask() throws Exception {
        // Posts a JSON body to /text2img carrying the server's own API key; the response's id
        // names the task and prefixes its picture files.
        HttpURLConnection c = (HttpURLConnection) new URL(API + "/text2img").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"k0\":\"" + ImageApiServer.apiKey() + "\",\"k1\":\"a cat\",\"k3\":512,\"k4\":768,\"k5\":2}").getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("id");
    }
}
