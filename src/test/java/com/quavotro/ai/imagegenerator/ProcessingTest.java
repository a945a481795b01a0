package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.prefs.SecretStore;
import dbutil.RoomHelper;
import processing.GenerationRecord;
import processing.ProcessingImageDao;
import stubs.server.ImageApiServer;
import storage.RoomBuilder;

/** Issue 8: the processing screen asks the image API about due records and opens ready ones. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingTest {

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
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT " + t); e.printStackTrace(System.out); });
        new RequestManager(app);
        SecretStore store = new SecretStore(app);
        long deadline = System.currentTimeMillis() + 5000;
        while (!store.hasSecret() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("key " + store.hasSecret());
        String task = post("text2img", "{\"k0\":\"local-api-key\",\"k1\":\"cat\",\"k3\":512,\"k4\":512,\"k5\":2}");
        System.out.println(task);
        Thread.sleep(2600);
        GenerationRecord r = new GenerationRecord();
        r.fetchId = new JSONObject(task).getString("id");
        r.readyTime = System.currentTimeMillis() - 1000;
        r.prompt = "a cat";
        r.estimatedTime = 3;
        r.generateType = "generate_with_text";
        r.imagesUrls = new ArrayList<>();
        ProcessingImageDao dao = dao();
        run(() -> { dao.insert(r); return null; });
        ActivityController<ProcessingActivity> c = Robolectric.buildActivity(ProcessingActivity.class).setup();
        ProcessingActivity a = c.get();
        deadline = System.currentTimeMillis() + 15000;
        while (a.binding.recyclerView.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        Thread bt = new Thread(() -> a.runOnUiThread(() -> System.out.println("RAN on ui"))); bt.start(); bt.join();
        java.lang.reflect.Field hf = android.app.Activity.class.getDeclaredField("mHandler"); hf.setAccessible(true); android.os.Handler h = (android.os.Handler) hf.get(a); System.out.println("handler " + h + " looper " + (h == null ? null : h.getLooper()) + " main " + getMainLooper());
        java.lang.reflect.Field uf = android.app.Activity.class.getDeclaredField("mUiThread"); uf.setAccessible(true); System.out.println("ui " + uf.get(a));
        shadowOf(getMainLooper()).idle(); System.out.println("idled; main " + Thread.currentThread());
        FutureTask<Object> ft = new FutureTask<>(new app.task.TaskDispatcher(a, 12, new RequestManager(a)), null); new Thread(ft).start();
        while (!ft.isDone()) { Thread.sleep(50); shadowOf(getMainLooper()).idle(); }
        try { ft.get(); } catch (Exception e) { e.printStackTrace(System.out); }
        for (int i = 0; i < 5; i++) { Thread.sleep(50); shadowOf(getMainLooper()).idle(); }
        System.out.println("adapter " + a.binding.recyclerView.getAdapter());
        System.out.println("left " + (deadline - System.currentTimeMillis()));
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { System.out.println(e.getKey()); for (StackTraceElement el : e.getValue()) System.out.println("   " + el); }
        RecyclerView list = a.binding.recyclerView;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, 1073741824), android.view.View.MeasureSpec.makeMeasureSpec(2000, 1073741824));
        list.layout(0, 0, 1000, 2000);
        shadowOf(getMainLooper()).idle();
        System.out.println("children " + list.getChildCount()+" items "+list.getAdapter().getItemCount()+" lm "+list.getLayoutManager()+" att "+list.isAttachedToWindow()+" h "+list.getHeight());
        List<GenerationRecord> all = run(dao::getAll);
        System.out.println("ready " + all.get(0).isReady + " " + all.get(0).imagesUrls);
        TextView status = list.getChildAt(0).findViewById(R.id.statusText);
        System.out.println(status.getText());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        System.out.println(open);
        System.out.println(Arrays.toString(open.getStringArrayExtra("extra_images_urls")));
    }

    private ProcessingImageDao dao() {
        RoomBuilder b = RoomHelper.databaseBuilder(app, AppDatabase.class, "app_database");
        b.applyDefaults();
        return ((AppDatabase) b.build()).generationDao();
    }

    private static <T> T run(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
