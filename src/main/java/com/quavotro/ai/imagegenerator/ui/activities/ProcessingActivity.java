/*
 * The database is opened once in onCreate, before any onResume, so the dispatcher thread started
 * on resume can use it through this activity. The list gets its layout manager at creation, while
 * its adapter is set later by the dispatcher's work.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.managers.RequestManager;

import app.task.TaskDispatcher;
import dbutil.RoomHelper;
import storage.RoomBuilder;

/**
 * The stored generations. Each time the screen shows, TaskDispatcher kind 12 asks the image API
 * about the due ones on a thread, then sets the list (kind 13).
 */
public class ProcessingActivity extends Activity {

    /** ProcessingActivity's view binding. */
    public static final class Binding {
        public RecyclerView recyclerView;
    }

    public final Binding binding = new Binding();
    public AppDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing);
        binding.recyclerView = findViewById(R.id.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Same database name as MainActivity, so both screens share one file; applyDefaults runs
        // before build, as it does there.
        RoomBuilder builder = RoomHelper.databaseBuilder(this, AppDatabase.class, "app_database");
        builder.applyDefaults();
        database = (AppDatabase) builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates its own thread and RequestManager; nothing here waits for or stops
        // an earlier run.
        new Thread(new TaskDispatcher(this, 12, new RequestManager(this))).start();
    }
}
