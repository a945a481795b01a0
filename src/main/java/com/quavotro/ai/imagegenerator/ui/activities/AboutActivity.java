/*
 * Shows the about layout and hands its support button to the shared click listener; a static
 * helper upper-cases a name's first character and leaves the rest as it is.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.quavotro.ai.imagegenerator.R;

import app.listeners.MultiClickListener;

/**
 * About screen with a support button (MultiClickListener kind 0: e-mail to support).
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.supportButton).setOnClickListener(new MultiClickListener(this, 0));
    }

    /** Capitalises the first letter of a manufacturer or model name, e.g. "samsung" to "Samsung". */
    public static String formatDeviceName(String name) {
        // Null and empty input both return an empty string, so charAt(0) is never called on an
        // empty name.
        if (name == null || name.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
