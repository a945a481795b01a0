/*
 * Holds no state of its own: it shows the offline layout and gives its retry button to the shared
 * MultiClickListener, which receives this activity to act on.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.quavotro.ai.imagegenerator.R;

import app.listeners.MultiClickListener;

/**
 * Shown when the app starts offline; retry (MultiClickListener kind 2) opens MainActivity once
 * the connection works.
 */
public class NoInternetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        findViewById(R.id.retryButton).setOnClickListener(new MultiClickListener(this, 2));
    }
}
