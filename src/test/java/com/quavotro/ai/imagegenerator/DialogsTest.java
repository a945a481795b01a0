package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ui.dialog.LanguageDialog;

/** Issue 4: the language, rate, discount, donate and buy-full-version dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Application app;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
    }

    private static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void plainRecreate() {
        ActivityController<?> c = Robolectric.buildActivity(android.app.Activity.class).setup();
        c.recreate();
        System.out.println("framework activity recreate ok");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().recreate();
        run(100);
        System.out.println("plain ok " + (controller.get()));
    }

    @Test
    public void plainRecreate2() {
        ShadowChoreographer.setPaused(false);
        ActivityController<?> controller = Robolectric.buildActivity(com.quavotro.ai.imagegenerator.ui.activities.AboutActivity.class).setup();
        controller.recreate();
        System.out.println("plain2 ok " + (controller.get()));
    }

    @Test
    public void language() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.languageButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + dialog + " " + dialog.isShowing());
        dialog.findViewById(R.id.ly_language_german).performClick();
        dialog.findViewById(R.id.btn_dialoglanguage_ok).performClick();
        try { run(100); } catch (NullPointerException e) { System.out.println("NPE " + e.getStackTrace()[0]); }
        SharedPreferences prefs = app.getSharedPreferences("ZiKEfTdes0", 0);
        System.out.println("saved " + prefs.getAll());
        System.out.println("same? " + (controller.get() == main) + " " + controller.get().getResources().getConfiguration().locale + " app " + app.getResources().getConfiguration().locale + " new resumed " + !controller.get().isFinishing() + " " + controller.get().findViewById(R.id.textButton) + " main " + main.getResources().getConfiguration().locale + " finishing " + main.isFinishing() + " destroyed " + main.isDestroyed());
    }
}
