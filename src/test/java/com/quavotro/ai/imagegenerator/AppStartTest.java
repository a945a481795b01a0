/*
 * Boots the app under Robolectric and checks that the application class is ContextManager and that
 * the manifest's launcher entry is MainActivity. It then drives that activity through setup and
 * checks that it stays open with both create buttons visible.
 */
package com.quavotro.ai.imagegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quavotro.ai.imagegenerator.managers.ContextManager;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The app boots from its manifest and a returning user's launcher opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void pauseFrames() {
        // The main screen's pulse animation never ends: frames only when the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void launcherOpensMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ContextManager);
        // apply updates the in-memory preferences at once, so the activity started below already
        // sees WdOOgTerxG as true.
        app.getSharedPreferences("i2vK0jS9mw", 0).edit().putBoolean("WdOOgTerxG", true).apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start, post-create, resume and visible in order, so the assertions
        // see a fully resumed activity.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton).getVisibility());
    }
}
