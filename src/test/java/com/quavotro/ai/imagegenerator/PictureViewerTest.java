/*
 * Opens PictureShowActivity on two pictures generated by the local ImageApiServer and checks the
 * viewer's thumbnails, gallery save, share sheet and regenerate flow. The server is started before
 * each test and stopped after it. Every test goes through open, which waits until the main picture
 * is drawn, both thumbnails exist and the secret is stored, so later steps find network results
 * and the API key in place. Asynchronous results are polled with MainLooper.await. showingAd waits
 * for the dialog that comes up before a regeneration is sent.
 */
package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static com.quavotro.ai.imagegenerator.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.prefs.SecretStore;
import processing.GenerationRecord;
import stubs.server.ImageApiServer;

/** The viewer shows a ready generation's pictures, saves, shares and regenerates them. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // A fresh start per test matters because regenerateFailureShowsError stops the server
        // partway through; in that test tearDown then calls stop a second time.
        ImageApiServer.start();
    }

    @After
    public void tearDown() {
        ImageApiServer.stop();
    }

    /** Opens the viewer with a ready record's extras, as the processing screen does, once its picture shows. */
    private PictureShowActivity open() throws Exception {
        // startTask asks the server for a new generation, whose two pictures are then served at
        // base-0.png and base-1.png. The base is read through ImageApiServer.setting with the same
        // arguments ProcessingTest uses, so both files address one server.
        String base = ImageApiServer.setting("imagegen.api.url", "IMAGEGEN_API_URL", "http://127.0.0.1:8765") + "/images/" + ProcessingTest.startTask();
        // The extras copy what the processing screen passes, so the viewer is tested without that
        // screen. The aspect ratio extra says 512x512, while the card check below expects the
        // loaded picture's 512x768 proportions.
        Intent intent = new Intent(app, PictureShowActivity.class)
                .putExtra("extra_generate_mode", "generate_with_text")
                .putExtra("extra_prompt", "a cat")
                .putExtra("extra_aspect_ratio", "512x512")
                .putExtra("extra_number_of_images", 2)
                .putExtra("extra_images_urls", new String[] {base + "-0.png", base + "-1.png"});
        PictureShowActivity activity = Robolectric.buildActivity(PictureShowActivity.class, intent).setup().get();
        RecyclerView thumbnails = activity.findViewById(R.id.imageList);
        // shownPixel stays 0 until a bitmap is drawn, so this waits for the first picture to load.
        // Waiting for hasSecret as well keeps regenerate tests from clicking before the API key is
        // stored.
        await(() -> shownPixel(activity.binding.imageView) != 0 && thumbnails.getChildCount() == 2
                && new SecretStore(app).hasSecret());
        return activity;
    }

    /**
     * Samples pixel (5, 5) as a fingerprint of which picture is shown. The result is 0 when the
     * view holds no BitmapDrawable, so a picture whose pixel there is 0 would look unloaded.
     */
    private static int shownPixel(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    @Test
    public void thumbnailClickShowsThatPicture() throws Exception {
        PictureShowActivity activity = open();
        RecyclerView thumbnails = activity.findViewById(R.id.imageList);
        ImageView first = thumbnails.getChildAt(0).findViewById(R.id.image);
        ImageView second = thumbnails.getChildAt(1).findViewById(R.id.image);
        // Thumbnails load on their own, so both are awaited before comparing. The two pictures
        // must differ at (5, 5), or the switch after the click could not be detected.
        await(() -> shownPixel(first) != 0 && shownPixel(second) != 0);
        int firstPixel = shownPixel(first);
        int secondPixel = shownPixel(second);
        assertEquals(firstPixel, shownPixel(activity.binding.imageView));
        assertNotEquals(firstPixel, secondPixel);

        // Clicking the second row should switch the main view, the activity's bitmap field and the
        // selection mark to the second picture.
        thumbnails.getChildAt(1).performClick();

        await(() -> shownPixel(activity.binding.imageView) == secondPixel);
        assertEquals(secondPixel, activity.bitmap.getPixel(5, 5));
        assertFalse(thumbnails.getChildAt(0).findViewById(R.id.selectedMark).isShown());
        assertTrue(thumbnails.getChildAt(1).findViewById(R.id.selectedMark).isShown());
        // The card takes the 512x768 picture's proportions.
        assertEquals(activity.binding.cardView.getWidth() * 768 / 512, activity.binding.cardView.getLayoutParams().height);
    }

    @Test
    public void saveInsertsOneGalleryImage() throws Exception {
        PictureShowActivity activity = open();
        ContentResolver resolver = activity.getContentResolver();
        AtomicBoolean closed = new AtomicBoolean();
        // Nothing is really closed; close only sets the flag, which is how the test learns the
        // save finished writing.
        ByteArrayOutputStream written = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed.set(true);
            }
        };
        // The resolver shadow hands out this stream for the uri with id 1, the uri its first
        // insert returns. A save that writes to any other uri leaves these bytes empty.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);

        // A portrait picture pushes the buttons down; the viewer scrolls, so they keep their height.
        View save = activity.findViewById(R.id.saveButton);
        assertTrue(save.getHeight() >= save.getMinimumHeight());
        save.performClick();

        // The write may finish after performClick returns, and decoding before close could read a
        // partial PNG.
        await(closed::get);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/png", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The decoded file is the full 768-pixel-high picture with the same sample pixel, so the
        // save writes the whole shown bitmap.
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(768, saved.getHeight());
        assertEquals(activity.bitmap.getPixel(5, 5), saved.getPixel(5, 5));
    }

    @Test
    public void shareOffersPngThroughReadableUri() throws Exception {
        PictureShowActivity activity = open();

        activity.findViewById(R.id.shareButton).performClick();

        // The chooser may start after the click returns. peek leaves it queued, so
        // getNextStartedActivity still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share_picture), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Without the read grant, the receiving app could not open the content uri. The test then
        // opens that uri itself to check that the bytes are the shown picture.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        Bitmap shared = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri));
        assertEquals(activity.bitmap.getPixel(5, 5), shared.getPixel(5, 5));
    }

    /** Premium can't be set by a test (no key verifies a purchase), so this is the path without it. */
    @Test
    public void regenerateWithoutPremiumWatchesAdUntilDailyLimit() throws Exception {
        PictureShowActivity activity = open();
        // Five rounds succeed. In each, the click shows the loading toast and disables the button,
        // and dismissing the ad dialog resends the stored request and starts the processing
        // screen.
        for (int i = 0; i < 5; i++) {
            activity.binding.regenerateButton.performClick();
            assertEquals(app.getString(R.string.loading_ad_message), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.binding.regenerateButton.isEnabled());
            Dialog ad = showingAd();
            ad.dismiss();
            // The ad is closed: the stored request goes out again and the new task is queued.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(ProcessingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The button is enabled again only after the processing screen starts, ready for the
            // next round.
            assertTrue(activity.binding.regenerateButton.isEnabled());
        }
        // Each round stores one new record. The last one in getAll order carries the original
        // prompt and is not ready yet.
        List<GenerationRecord> queued = ProcessingTest.offMain(ProcessingTest.dao()::getAll);
        assertEquals(5, queued.size());
        assertEquals("a cat", queued.get(4).prompt);
        assertFalse(queued.get(4).isReady);

        // The sixth click is refused. 100 ms of looper time lets the check run; then the limit
        // toast shows, and the latest dialog is still the dismissed ad.
        activity.binding.regenerateButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(app.getString(R.string.daily_limit_over), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A day after the last try, the ad can be watched again.
        long dayAgo = System.currentTimeMillis() - 25 * 3600_000L;
        // The time is written as yyyy-MM-dd-HH-mm, which has minute precision. Going 25 hours back
        // instead of 24 keeps it past a full day even after the minutes are truncated. commit
        // writes synchronously, so the next click sees the new value.
        app.getSharedPreferences("ZiKEfTdes0", 0).edit().putString("yzBcjw25vr", new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US).format(dayAgo)).commit();
        activity.binding.regenerateButton.performClick();
        assertEquals(app.getString(R.string.loading_ad_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regenerateFailureShowsError() throws Exception {
        PictureShowActivity activity = open();
        activity.binding.regenerateButton.performClick();
        Dialog ad = showingAd();
        // Stopping the server before the ad is dismissed makes the resent request fail.
        ImageApiServer.stop();
        ad.dismiss();

        await(() -> app.getString(R.string.error_generating_image).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.binding.regenerateButton.isEnabled());
        // After a failure, no processing screen opens and the button can be used again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A ProgressDialog may show first while the ad loads; waiting for a showing dialog that is not
     * one skips past it to the ad.
     */
    private static Dialog showingAd() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }
}
