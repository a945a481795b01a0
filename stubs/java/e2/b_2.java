/**
 * Stand-in for Play Billing's BillingClient: connected from the start, answers queries at once, and
 * answers every purchase flow unpaid (user cancelled, no purchase).
 */
package e2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class b_2 {
    private static final List<Purchase> handed = new ArrayList<>();
    // Connection state: 1 connecting, 2 connected, 3 closed.
    public int a = 2;
    public String b = "";
    public final m3_2 d = new m3_2(null);
    public final Context e;
    public final m3_2 f = new m3_2(null);
    public o_2 h;
    public boolean p = true;
    /** The last flow launched (for tests). */
    public f_2 launchedFlow;
    private final l_2 listener;

    public b_2(Context context, l_2 listener) {
        e = context;
        this.listener = listener;
    }

    /** For tests only: the purchases every later purchase query returns (none by default). */
    public static synchronized void setPurchases(Purchase... purchases) {
        handed.clear();
        handed.addAll(Arrays.asList(purchases));
    }

    static synchronized List<Purchase> handedPurchases() {
        return new ArrayList<>(handed);
    }

    public void a() {
        a = 3;
    }

    public boolean b() {
        return a == 2;
    }

    /** Launches a purchase flow: the update that follows on the main thread is "user cancelled". */
    public g_2 c(Activity activity, f_2 params) {
        launchedFlow = params;
        d().post(() -> listener.e(new g_2(1), null));
        return p_2.i;
    }

    public Handler d() {
        return new Handler(Looper.getMainLooper());
    }

    public g_2 f() {
        return p_2.j;
    }

    /** Runs the call at once; a non-null result means it ran. */
    public Future h(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(call);
        // Runs on the calling thread and ignores the timeout, while BillingClient runs the call on
        // its executor and calls onTimeout when the time runs out.
        task.run();
        return task;
    }
}
