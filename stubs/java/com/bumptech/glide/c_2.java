package com.bumptech.glide;

import com.google.android.gms.internal.play_billing.t1_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for merged static helpers: billing log events and the executors Storage tasks run on. */
public final class c_2 {
	public static final Executor h = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	public static final Executor i = h;

	public static t1_2 B(int reason, int operation, Object result) {
		return null;
	}

	public static Object G(int operation) {
		return null;
	}
}
