/*
 * Checks the image-to-image path of the creation screen under Robolectric. pickPicture picks a PNG
 * through the recorded chooser and sets it as the preview. Generating after the ad dialog then
 * uploads the picture, posts a request to ImageApiServer and stores a GenerationRecord. The screen
 * set-up, the ad step and the record reading come from CreateFromTextTest, so both files depend on
 * the same server and preference set-up. The failure tests either stop h_2 and hold its port, or
 * give m_2 an already failed task, and check that nothing is sent or stored.
 */
package com.quavotro.ai.imagegenerator;

import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.applovin.exoplayer2.a.m_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.h_2;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;

import app.listeners.ImageUploadTask;
import app.task.ImageUploadCallback;
import processing.GenerationRecord;
import stubs.server.ImageApiServer;

/** A picked picture is shown, uploaded to the Storage stand-in and sent as an image-to-image request. */
@RunWith(RobolectricTestRunner.class)
public class CreateFromImageTest {

    @Before
    public void setUp() throws Exception {
        // Paused frames leave MainLooper as the only thing that moves the UI forward, which its
        // timing helpers assume.
        ShadowChoreographer.setPaused(true);
        ImageApiServer.start();
        // lastBody is static, so it is cleared here; otherwise a body left by an earlier test
        // could satisfy the checks or break the assertNull in the failed-upload test.
        ImageApiServer.lastBody = null;
    }

    @After
    public void tearDown() {
        ImageApiServer.stop();
        h_2.stop();
    }

    /** Opens the creation screen in image mode and picks a 64x48 PNG through the pick button. */
    static CreationActivity pickPicture() throws Exception {
        // The image button opens the screen in generate_with_image mode, and openCreation returns
        // only once the key and the ad are ready.
        CreationActivity activity = CreateFromTextTest.openCreation(R.id.imageButton);
        activity.binding.selectedImageView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker launch is also recorded as a plain started activity; reading it here drains
        // it, so later peeks see the ProcessingActivity launch and not the picker.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(123, pick.requestCode);
        // The started intent is a chooser, and the real GET_CONTENT request travels inside it as
        // EXTRA_INTENT.
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        // The picture is written to the app's cache directory so that a file Uri can be returned
        // as the picked content.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width and height differ (64 and 48), so the later decode can show that the stored
            // bytes kept the picked size and orientation.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult matches the pending result by the intent started above and delivers
        // RESULT_OK with the file Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The preview loads asynchronously, so the helper waits for a drawable instead of
        // asserting at once.
        await(() -> activity.binding.selectedImageView.getDrawable() != null);
        return activity;
    }

    @Test
    public void pickedPictureBecomesPendingRecord() throws Exception {
        CreationActivity activity = pickPicture();
        activity.binding.promptInput.setText("a red fox");

        CreateFromTextTest.generateWatchingAd(activity);
        // The ProcessingActivity launch is the last step, so once any launch is seen the request
        // body and the record are both in place.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject body = new JSONObject(ImageApiServer.lastBody);
        String link = body.getString("k14");
        // The link is passed as the assertion message so that a mismatch shows its actual value.
        assertTrue(link, link.startsWith(h_2.baseUrl() + "/TempImages/") && link.endsWith(".png"));
        assertEquals("a red fox", body.getString("k1"));
        assertEquals(0.5, body.getDouble("k15"), 1e-6);
        // Fetching the link back proves that the upload really stored the bytes.
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            // 64x48 coming back shows the served file is the picked PNG and not a resized copy.
            assertEquals(64, served.getWidth());
            assertEquals(48, served.getHeight());
        }
        assertEquals(ProcessingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GenerationRecord record = CreateFromTextTest.records().get(0);
        assertEquals("generate_with_image", record.generateType);
        assertEquals(link, record.sourceImageLink);
        // The record keeps the name without its extension, so the link ends in "/" +
        // sourceImageName + ".png".
        assertTrue(link.endsWith("/" + record.sourceImageName + ".png"));
        assertTrue(record.fetchId.matches("task\\d+"));
    }

    @Test
    public void failedUploadReportsErrorAndStoresNothing() throws Exception {
        CreationActivity activity = pickPicture();
        // The storage server cannot start: it is down and its port is taken.
        h_2.stop();
        // Binding the port that h_2 used, on loopback with a backlog of 1, keeps it taken for the
        // whole generate step; try-with-resources frees it before the assertions run.
        try (ServerSocket busy = new ServerSocket(URI.create(h_2.baseUrl()).getPort(), 1, InetAddress.getLoopbackAddress())) {
            CreateFromTextTest.generateWatchingAd(activity);
            await(() -> ShadowToast.getLatestToast() != null);
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // No API request went out, because the upload failed first.
        assertNull(ImageApiServer.lastBody);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Neither the processing screen nor a stored record follows a failed upload.
        assertEquals(0, CreateFromTextTest.records().size());
    }

    @Test
    public void failedUploadAsksForNoDownloadAddress() throws Exception {
        CreationActivity activity = CreateFromTextTest.openCreation(R.id.imageButton);
        // A path that is stored already: asking for its address after the failure would succeed.
        h_2 reference = new h_2("TempImages/stored.png");
        // files is keyed by path, so one byte stored under the reference's path makes that path
        // exist.
        h_2.files.put(reference.path, new byte[] {1});
        ImageUploadCallback callback = new ImageUploadCallback(new ImageUploadTask(activity, "", ""), 14);
        // m_2 gets an already failed task, so its failure branch runs without any upload taking
        // place.
        Task<?> result = (Task<?>) new m_2(callback, 9, reference).then(Tasks.forException(new IOException("upload failed")));
        await(() -> result.isComplete() && ShadowToast.getLatestToast() != null);
        assertFalse(result.isSuccessful());
        // The original upload exception comes back unchanged, and not the result of an address
        // lookup, which would have succeeded for the stored path.
        assertEquals("upload failed", result.getException().getMessage());
    }
}
