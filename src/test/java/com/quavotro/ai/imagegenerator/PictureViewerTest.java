package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ImageApiServer;

@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String id = new JSONObject(post("text2img", "{\"k0\":\"local-api-key\",\"k1\":\"cat\",\"k3\":512,\"k4\":768,\"k5\":2}")).getString("id");
        String base = ImageApiServer.setting("imagegen.api.url", "IMAGEGEN_API_URL", "http://127.0.0.1:8765") + "/images/" + id;
        Intent open = new Intent(app, PictureShowActivity.class)
                .putExtra("extra_generate_mode", "generate_with_text")
                .putExtra("extra_prompt", "cat").putExtra("extra_aspect_ratio", "512x512").putExtra("extra_number_of_images", 2)
                .putExtra("extra_images_urls", new String[] {base + "-0.png", base + "-1.png"});
        PictureShowActivity a = Robolectric.buildActivity(PictureShowActivity.class, open).setup().get();
        waitFor(() -> a.bitmap != null);
        Bitmap first = a.bitmap;
        System.out.println("bitmap " + first.getWidth() + "x" + first.getHeight() + " px " + Integer.toHexString(first.getPixel(10, 10)) + " card " + a.binding.cardView.getWidth() + " lp " + a.binding.cardView.getLayoutParams().height);
        waitFor(() -> a.binding.imageView.getDrawable() != null);
        System.out.println("decor " + a.getWindow().getDecorView().getWidth() + " root " + a.binding.rootLayout.getWidth() + " delay " + ShadowChoreographer.getFrameDelay());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("decor " + a.getWindow().getDecorView().getWidth() + " root " + a.binding.rootLayout.getWidth());
        System.out.println("iv " + a.binding.imageView.getDrawable());
        RecyclerView list = a.findViewById(R.id.imageList);
        System.out.println("children " + list.getChildCount() + " w " + list.getWidth());
        View second = list.getChildAt(1);
        second.performClick();
        waitFor(() -> a.bitmap != first);
        System.out.println("sel " + a.selectedImageUrl + " px " + Integer.toHexString(a.bitmap.getPixel(10, 10)));
        System.out.println("card " + a.binding.cardView.getWidth() + " lp " + a.binding.cardView.getLayoutParams().height);
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        android.content.ContentResolver cr = a.getContentResolver();
        shadowOf(cr).registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        a.findViewById(R.id.saveButton).performClick();
        waitFor(() -> saved.size() > 0 && !org.robolectric.shadows.ShadowContentResolver.class.isInstance(null) && shadowOf(cr).getInsertStatements().size() > 0);
        System.out.println("inserts " + shadowOf(cr).getInsertStatements().size() + " uri " + shadowOf(cr).getInsertStatements().get(0).getUri() + " " + shadowOf(cr).getInsertStatements().get(0).getContentValues() + " bytes " + saved.size());
        a.findViewById(R.id.shareButton).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        System.out.println("chooser " + chooser + " " + chooser.getExtras());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("send " + send + " flags " + send.getFlags() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));
        android.net.Uri u = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap shared = android.graphics.BitmapFactory.decodeStream(app.getContentResolver().openInputStream(u));
        System.out.println("shared " + shared.getWidth() + "x" + shared.getHeight() + " px " + Integer.toHexString(shared.getPixel(10, 10)));
        for (int i = 0; i < 6; i++) {
            a.binding.regenerateButton.performClick();
            System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " enabled " + a.binding.regenerateButton.isEnabled() + " loading " + a.binding.loadingLayout.getVisibility());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("ad " + ad + " showing " + (ad != null && ad.isShowing()));
            if (ad != null && ad.isShowing()) ad.dismiss();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            System.out.println("started " + shadowOf(a).getNextStartedActivity() + " enabled " + a.binding.regenerateButton.isEnabled() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        System.out.println("marks " + list.getChildAt(0).findViewById(R.id.selectedMark).getVisibility() + " " + list.getChildAt(1).findViewById(R.id.selectedMark).getVisibility());
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ImageApiServer.setting("imagegen.api.url", "IMAGEGEN_API_URL", "http://127.0.0.1:8765") + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
