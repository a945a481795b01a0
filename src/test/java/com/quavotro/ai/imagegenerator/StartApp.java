/*
 * Walks the app from its launcher activity through each screen it hands over to, then renders the
 * last one to a PNG. launch builds each activity, settle advances the main looper's clock so
 * posted work runs, and dump with name prints each visible view tree. With the choreographer
 * paused, only settle's clock advance produces frames, so every step that changes the UI is
 * followed by it.
 */
package com.quavotro.ai.imagegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, as a user would: `mvn -q test -Dtest=StartApp`.
 * Launches the manifest's launcher activity, follows each screen it opens (tapping "next" on the
 * intro), prints what every screen shows and writes target/screenshots/main.png of the last one.
 * Not part of the suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Frames only when the clock moves: the main screen's pulse animation never ends.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Stops after five screens or once no intent is left.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            activity = launch(intent);
            System.out.println("Screen " + activity.getClass().getSimpleName() + " (application "
                    + app.getClass().getSimpleName() + ")");
            dump(activity.getWindow().getDecorView(), "  ");
            View next = activity.findViewById(R.id.nextButton);
            // Clicks until the screen finishes; the settle after each click runs the work that
            // click posted before isFinishing is checked again.
            while (next != null && !activity.isFinishing()) {
                next.performClick();
                settle();
            }
            // Only a finishing screen hands over, to the intent it started, which
            // getNextStartedActivity takes off the shadow application's queue; a screen that stays
            // ends the walk.
            intent = activity.isFinishing() ? shadowOf(app).getNextStartedActivity() : null;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the app never showed a dialog; a dismissed one is skipped by the isShowing
        // check.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's layout; Bitmap.createBitmap throws if either side is zero,
        // as for a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getPath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded by that name and cast unchecked to
        // an Activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the view tree is attached
        // before settle lets frames run.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper for half a second, frames included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void dump(View v, String indent) {
        // Skips invisible and gone views together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " id=" + name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // Ids with no resource entry throw Resources.NotFoundException, a RuntimeException;
            // they print in hex instead, e.g. 255 as ff.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
