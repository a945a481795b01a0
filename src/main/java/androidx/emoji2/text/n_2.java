/*
 * Background job with three payload slots, chosen by kind; every result meant for the screen is
 * posted with runOnUiThread instead of being touched from this thread. Any kind other than 6, 7 or
 * 8 takes the gallery-save path, which is how kind 10 reaches the default case. Kind 6 runs its
 * two billing queries one after the other on the current thread.
 */
package androidx.emoji2.text;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.b_2;

import app.effects.ImageEffectTask;
import app.listeners.BitmapSaveTarget;
import app.listeners.CallbackRunnable;
import app.listeners.ImageSaveListener;
import app.task.TaskDispatcher;

import billing.QueryProductDetailsTask;
import billing.QueryPurchasesTask;

import com.google.android.gms.internal.measurement.m3_2;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;

import generation.SharedImageWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import logging.ErrorLogger;

/**
 * Runnable lambda group. Kind 6: billing setup, queries the owned subscriptions and the plans.
 * Kind 7: starts the billing flow for a new subscription. Kind 8: writes a bitmap for sharing
 * and hands the Uri to the share action. Kind 10: saves a bitmap to the gallery.
 */
public final class n_2 implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public n_2(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 6: {
				BillingManager manager = (BillingManager) first;
				new QueryPurchasesTask(manager, 1).run();
				// Purchases are queried first; the plan ids are copied into a new list before the
				// details query receives them.
				new QueryProductDetailsTask(manager, new ArrayList(Arrays.asList(BillingManager.SUBSCRIPTION_IDS)), 0).run();
				return;
			}
			case 7: {
				BillingManager manager = (BillingManager) first;
				m3_2 paramsBuilder = new m3_2((Object) null);
				paramsBuilder.d_4 = second;
				paramsBuilder.e_3 = third;
				// second and third go into the params builder, which becomes the single entry of
				// the flow builder's list f; the built flow is launched on the manager's activity.
				e2.c_2 flowBuilder = new e2.c_2(0);
				flowBuilder.f = new ArrayList<>(Arrays.asList(new e2.d_2(paramsBuilder)));
				manager.billingClient.c(manager.activity, flowBuilder.b());
				// Loading is hidden as soon as the launch call returns, not when the purchase
				// finishes.
				manager.hideLoading();
				return;
			}
			case 8: {
				SharedImageWriter service = (SharedImageWriter) first;
				ImageEffectTask actions = (ImageEffectTask) second;
				Activity activity = (Activity) actions.activity;
				// A missing folder that cannot be created ends the job with b_2 kind 9 on the UI
				// thread and nothing written.
				if (!service.imagesFolder.isDirectory() && !service.imagesFolder.mkdirs()) {
					activity.runOnUiThread(new b_2(actions, 9));
					return;
				}
				try {
					// Writes on this thread; success hands the Uri on as TaskDispatcher kind 10,
					// any exception as kind 11.
					Uri uri = service.writePng((Bitmap) third);
					activity.runOnUiThread(new TaskDispatcher(actions, 10, uri));
				} catch (Exception e) {
					activity.runOnUiThread(new TaskDispatcher(actions, 11, e));
				}
				return;
			}
			default: {
				BitmapSaveTarget target = (BitmapSaveTarget) first;
				// 0 means saved. Any exception from the insert, from opening the stream or from
				// compress, or compress returning false, is logged and turns it into 1; the
				// listener hears the outcome on the UI thread either way.
				int outcome = 0;
				try {
					ContentValues values = new ContentValues();
					// The name comes from the wall clock: 123456 ms gives image_123456.png.
					values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
					ContentResolver resolver = target.activity.getContentResolver();
					Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					try (OutputStream out = resolver.openOutputStream(uri)) {
						if (!((Bitmap) second).compress(Bitmap.CompressFormat.PNG, 100, out)) {
							throw new IOException("PNG encoding failed");
						}
					}
				} catch (Exception e) {
					ErrorLogger.getInstance().log(e);
					outcome = 1;
				}
				target.activity.runOnUiThread(new CallbackRunnable((ImageSaveListener) third, outcome));
				return;
			}
		}
	}
}
