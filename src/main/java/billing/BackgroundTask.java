/*
 * Runs one of three deferred actions chosen by an integer code, each reading its inputs from the
 * same four untyped slots. The actions are: launching a purchase flow for a subscription update
 * through a BillingManager; handing an event to a registered transport backend and reporting the
 * outcome to a callback; or blocking on a task and passing its result to a handler. The
 * constructor only stores the slots. run() casts them according to the code, so the caller must
 * supply the types the chosen branch expects or a ClassCastException follows.
 */
package billing;

import android.content.Context;

import com.applovin.exoplayer2.a.t_2;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import d4.j_2;

import e2.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import m8.s1_2;

import x3.h_2;
import x3.i_2;

public final class BackgroundTask implements Runnable {
    // Selects which action run() performs
    public final int taskType;
    /**
     * Receiver of the action; its required type depends on taskType.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Argument order differs from field order: the type code comes last.
     */
    public BackgroundTask(Object target, Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Any value other than 0 or 1 falls through to awaitAndApply.
        switch (taskType) {
            case 0:
                launchBillingFlow();
                break;
            case 1:
                scheduleEvent();
                break;
            default:
                awaitAndApply();
        }
    }

    /**
     * Builds a one-product parameter list from the product details and offer token, attaches
     * update parameters built from purchaseToken, launches the flow on the manager's activity and
     * then hides the loading indicator.
     */
    private void launchBillingFlow() {
        BillingManager manager = (BillingManager) target;
        k_2 productDetails = (k_2) firstArg;
        String offerToken = (String) secondArg;
        String purchaseToken = (String) thirdArg;
        e2.d_2[] paramsArray = new e2.d_2[1];
        m3_2 paramsBuilder = new m3_2((Object) null);
        paramsBuilder.d_4 = productDetails;
        if (productDetails.a() != null) {
            paramsBuilder.e_3 = productDetails.a().a;
        }
        paramsBuilder.e_3 = offerToken;
        // Both checks run before the params object is built, so a missing product or offer token
        // fails here with a NullPointerException rather than inside the client.
        if (paramsBuilder.d_4 == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        paramsArray[0] = new e2.d_2(paramsBuilder);
        s1_2 paramsList = new s1_2(Arrays.asList(paramsArray));
        e2.e_2 updateBuilder = new e2.e_2(0);
        updateBuilder.d = purchaseToken;
        updateBuilder.b = 3;
        e2.c_2 flowBuilder = new e2.c_2(0);
        flowBuilder.e = true;
        flowBuilder.f = new ArrayList<>(paramsList);
        androidx.activity.result.k_2 updateParams = updateBuilder.a();
        // The built update params are copied field by field into a fresh builder, and that builder
        // is what the flow builder stores.
        e2.e_2 copiedUpdateBuilder = new e2.e_2(0);
        copiedUpdateBuilder.d = (String) updateParams.f;
        copiedUpdateBuilder.a = updateParams.d;
        copiedUpdateBuilder.b = updateParams.e;
        copiedUpdateBuilder.e = (String) updateParams.g;
        flowBuilder.h = copiedUpdateBuilder;
        e2.b_2 client = manager.billingClient;
        e2.f_2 flowParams = flowBuilder.b();
        client.c(manager.activity, flowParams);
        // Runs right after the launch call, whatever that call does.
        manager.hideLoading();
    }

    /**
     * Looks up the backend by the transport context's name. If none is registered, the callback
     * gets an IllegalArgumentException. Otherwise the event is passed through the backend, the
     * guarded step runs, and the callback gets null to signal success.
     */
    private void scheduleEvent() {
        b4.a_2 scheduler = (b4.a_2) target;
        i_2 transportContext = (i_2) firstArg;
        u3.f_2 callback = (u3.f_2) secondArg;
        h_2 event = (h_2) thirdArg;
        Logger logger = b4.a_2.f;
        try {
            y3.h_2 backend = scheduler.c.a(transportContext.a);
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.a);
                logger.warning(message);
                callback.a(new IllegalArgumentException(message));
            } else {
                h_2 decoratedEvent = ((v3.d_2) backend).a(event);
                e4.c_2 guard = scheduler.e;
                t_2 criticalSection = new t_2(scheduler, transportContext, decoratedEvent, 3);
                ((j_2) guard).K(criticalSection);
                callback.a(null);
            }
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.a(e);
        }
    }

    /**
     * Blocks the calling thread until the source's task completes, so it must not run on a thread
     * that the task needs in order to finish.
     */
    private void awaitAndApply() {
        p5.c_2 handler = (p5.c_2) target;
        TaskCompletionSource source = (TaskCompletionSource) firstArg;
        Context context = (Context) secondArg;
        z8.k_2 resultCallback = (z8.k_2) thirdArg;
        try {
            handler.a(context, (a9.e_2) Tasks.await(source.getTask()), resultCallback);
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}
