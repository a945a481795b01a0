/*
 * Writes one GenerationRecord through the generation DAO of the ProcessingActivity held by
 * ApiClients, on whichever thread runs it. It then counts down a latch so that a thread waiting on
 * it can go on.
 */
package app.listeners;

import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;
import com.google.android.gms.internal.ads.u41;

import app.task.ApiClients;
import processing.GenerationRecord;
import processing.ProcessingImageDao;
import sqlite.Statement;
import storage.Database;

import java.util.concurrent.CountDownLatch;

/**
 * Mode 0 upserts the record; any other mode runs an update in one
 * transaction.
 */
public final class ProcessingRunnable implements Runnable {
    public final int mode;
    public final ApiClients owner;
    public final GenerationRecord item;
    /**
     * Counted down once per run, and only after the write returns normally; if the write throws,
     * countDown is not reached.
     */
    public final CountDownLatch doneLatch;

    public ProcessingRunnable(ApiClients owner, GenerationRecord item, CountDownLatch doneLatch, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        // owner.host must be a ProcessingActivity, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((ProcessingActivity) this.owner.host).database.generationDao().upsert(this.item);
                this.doneLatch.countDown();
                break;
            default:
                ProcessingImageDao dao = ((ProcessingActivity) this.owner.host).database.generationDao();
                Database roomDb = (Database) dao.database;
                // ensureReady is called before beginTransaction, and the outer finally pairs each
                // beginTransaction with exactly one endTransaction.
                roomDb.ensureReady();
                roomDb.beginTransaction();
                try {
                    u41 adapter = (u41) dao.updateAdapter;
                    Statement stmt = adapter.c();
                    try {
                        adapter.F(stmt, this.item);
                        stmt.execute();
                    } finally {
                        // The statement taken from adapter.c() is always handed back to adapter.s,
                        // even when binding or execute throws.
                        adapter.s(stmt);
                    }
                    // Reached only after execute returns, so a thrown exception skips this mark
                    // before endTransaction runs.
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                this.doneLatch.countDown();
                break;
        }
    }
}
