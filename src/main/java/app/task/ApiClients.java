/*
 * Fetch-answer callback for the processing screen. A still-running or finished answer hands the
 * record and latch to ProcessingRunnable on a new thread, while a failure counts the latch down
 * directly. The no-argument constructor leaves host, record and latch null, so the callbacks only
 * work on instances built with them.
 */
package app.task;

import com.google.firebase.storage.h_2;

import generation.GenerationCallback;

import app.listeners.ProcessingRunnable;

import processing.GenerationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Two roles. Built with no arguments (CreationActivity): the upload helpers, date and time formats
 * for file names and the storage root. Kind 23: the answer to one fetch-result request for a
 * record on the processing screen (host = ProcessingActivity); the database write runs on its own
 * thread and counts the latch down, as does every error.
 */
public final class ApiClients implements GenerationCallback {
	public final Object host;
	public final GenerationRecord record;
	public final CountDownLatch latch;
	public SimpleDateFormat timeFormat;
	public SimpleDateFormat dateFormat;
	public h_2 storageRoot;

	public ApiClients() {
		this(null, null, null, 0);
		// Locale.US keeps the digits ASCII; 14:05:09 formats as 140509.
		timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
		dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		storageRoot = new h_2();
	}

	public ApiClients(Object host, GenerationRecord record, CountDownLatch latch, int kind) {
		this.host = host;
		this.record = record;
		this.latch = latch;
	}

	/** Still running: the result is asked for again once the new estimate (seconds) has passed. */
	@Override
	public final void onResult(String fetchId, String eta) {
		// The eta is cut to whole seconds plus one, so "2.5" gives 3,000 ms from now; a
		// non-numeric eta throws NumberFormatException.
		record.readyTime = new Date().getTime() + ((long) Double.parseDouble(eta) + 1) * 1000;
		// Both success paths pass the latch on to ProcessingRunnable, kind 1 here and kind 0
		// below, instead of counting it down here.
		new Thread(new ProcessingRunnable(this, record, latch, 1)).start();
	}

	@Override
	public final void onImagesGenerated(ArrayList<String> urls) {
		record.imagesUrls = urls;
		record.isReady = true;
		new Thread(new ProcessingRunnable(this, record, latch, 0)).start();
	}

	@Override
	public final void onError(String message) {
		latch.countDown();
	}

	@Override
	public final void onGenerationFailed() {
		latch.countDown();
	}
}
