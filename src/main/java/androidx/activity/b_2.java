/*
 * Runnable that packs many unrelated deferred jobs into one class: the int code fixed at
 * construction picks a branch in run, and the Object target is cast to the type that branch
 * expects. Branches cover activity recreation, closing a held resource, view sizing, a network
 * reachability probe, side-sheet settling, index backfill and garbage collection, an overlay
 * migration, stream and online-state timers, and rethrowing errors. Branch 19 builds a new
 * instance of this class to reschedule itself. Any code outside 0 to 27 writes a queued list to
 * shared preferences. Every throwable raised in a branch leaves run unwrapped through sneakyThrow.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import androidx.emoji2.text.t_2;

import async.AsyncQueue;
import async.TimerId;

import auth.User;

import backfill.BackfillScheduler;

import com.bumptech.glide.Glide;
import com.quavotro.ai.imagegenerator.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.Assert;
import common.Logger;

import compat.ActivityRecreator;
import compat.DispatchTask;
import compat.RecreationCallbacks;

import core.OnlineState;

import display.PictureResizer;

import drag.DragHelper;

import app.effects.ImageEffectTask;

import finder.ViewFinder;

import intro.IntroPage;

import rows.SampleViewHolder;

import local.DocumentOverlayCache;
import local.GarbageCollectionParams;
import local.GarbageCollectionResults;
import local.GarbageCollector;
import local.IndexBackfiller;
import local.LocalDocumentsView;
import local.MutationQueue;
import local.OverlayMigrationManager;
import local.QueryCallback;
import local.RemoteDocumentCache;
import local.SQLitePersistence;

import mutation.MutationBatch;

import network.ConnectivityListener;

import prefs.PreferencesQueue;

import queue.MutationQueueView;

import remote.AbstractStream;
import remote.OnlineStateTracker;
import remote.Reader;
import remote.StreamCallback;
import remote.StreamTask;

import storage.CloseableHolder;

import sync.SyncTask;

import textfield.ActionBarController;
import textfield.SearchFieldController;

import timer.DelayedTask;

import work.PendingWork;

import worker.TaskExecutor;
import worker.WorkController;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class b_2 implements Runnable {
    /**
     * Branch selector read once by run; it must match the runtime type of d, or the cast in that
     * branch throws ClassCastException.
     */
    public final int c;
    /**
     * Target of the job; each branch casts it to its own expected type.
     */
    public final Object d;

    public b_2(Object o, int i) {
        c = i;
        d = o;
    }

    /**
     * Each case returns straight away, so only one branch runs per call; anything thrown is caught
     * below and rethrown as is.
     */
    @Override
    public final void run() {
        try {
            switch (c) {
                case 0:
                    ((j_2) d).invalidateMenu();
                    return;
                case 1:
                    k_2.a((k_2) d);
                    return;
                case 2:
                    ((p_2) d).b();
                    return;
                case 3: {
                    // Skips recreation for an activity that is already finishing, since rebuilding
                    // it would be wasted work.
                    Activity activity = (Activity) d;
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        handled: {
                            // From API 28 on, the platform recreate is used directly with no
                            // reflection.
                            if (sdk >= Build.VERSION_CODES.P) {
                                activity.recreate();
                                break handled;
                            }
                            // On API 26 and 27 the relaunch goes through the reflected
                            // requestRelaunch method, so a missing method on those versions drops
                            // through to the plain recreate at the end.
                            boolean isRelaunchVersion = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                            Method requestRelaunch = ActivityRecreator.requestRelaunchMethod;
                            // Reflection is attempted only if a performStop method, current or
                            // legacy, was found; otherwise the plain recreate below is used.
                            if ((!isRelaunchVersion || requestRelaunch != null)
                                    && (ActivityRecreator.performStopMethod != null
                                            || ActivityRecreator.performStopMethodLegacy != null)) {
                                try {
                                    // A null token or main-thread object means the activity cannot
                                    // be relaunched this way, so control falls through to the
                                    // plain recreate.
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                            // Lifecycle callbacks are registered before the
                                            // relaunch so they observe the old and new activity
                                            // instances.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = ActivityRecreator.mainHandler;
                                            // Posted before the relaunch call, so this runs on the
                                            // main handler after the relaunch request has been
                                            // made.
                                            handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                            try {
                                                if (isRelaunchVersion) {
                                                    // The argument array must match the reflected
                                                    // method's parameter list exactly, or invoke throws
                                                    // and the catch falls back to a plain recreate.
                                                    requestRelaunch.invoke(activityThread, new Object[]{
                                                            token, null, null, 0, Boolean.FALSE, null, null,
                                                            Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posted in finally so the callbacks are cleaned up
                                                // even if invoke throws.
                                                handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                            }
                                            // Skips the fallback recreate after a successful
                                            // relaunch so the activity is not recreated twice.
                                            break handled;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // falls back to a plain recreate below
                                }
                            }
                            // Fallback reached when the API version lacks the needed reflected
                            // members, a lookup returned null, or any reflective step threw.
                            activity.recreate();
                        }
                    }
                    return;
                }
                case 4: {
                    CloseableHolder holder = (CloseableHolder) d;
                    // Holding the holder's lock keeps open, the tracker release and the close in
                    // one step for other code that takes the same lock.
                    synchronized (holder.lock) {
                        // Marked closed before release and close, so a reader holding the lock
                        // after this sees closed even if close throws.
                        holder.open = false;
                        holder.tracker.release();
                        Closeable closeable = holder.closeable;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    return;
                }
                case 5:
                    com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) d);
                    return;
                case 6:
                    com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) d);
                    return;
                case 7:
                    com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) d);
                    return;
                case 8:
                    ((PendingWork) d).execute();
                    return;
                case 9:
                    ((ImageEffectTask) d).reportError("!imagesFolder.mkdirs()");
                    return;
                case 10: {
                    PictureResizer resizer = (PictureResizer) d;
                    // Width over height of the bitmap; for 1200 by 800 this is 1.5.
                    float imageRate = (float) resizer.activity.bitmap.getWidth() / resizer.activity.bitmap.getHeight();
                    // Height is the card width divided by the ratio, so a 600 wide card becomes
                    // 400 high and keeps the bitmap's aspect.
                    resizer.activity.binding.cardView.getLayoutParams().height =
                            (int) (resizer.activity.binding.cardView.getWidth() / imageRate);
                    return;
                }
                case 11: {
                    SampleViewHolder holder = (SampleViewHolder) d;
                    // Makes the row square by copying its measured width into its height.
                    holder.root.getLayoutParams().height = holder.root.getWidth();
                    return;
                }
                case 12: {
                    IntroPage page = (IntroPage) d;
                    // Squares the card before the intro image is loaded into it with Glide.
                    page.card.getLayoutParams().height = page.card.getWidth();
                    Glide.with(page.image).load(R.drawable.intro2).into(page.image);
                    return;
                }
                case 13: {
                    ConnectivityListener listener = (ConnectivityListener) d;
                    HttpURLConnection connection = null;
                    try {
                        // Reachability probe: only an HTTP 200 reply counts as connected.
                        connection = (HttpURLConnection) new URL("https://www.google.com/")
                                .openConnection();
                        connection.setRequestProperty("User-Agent", "test");
                        connection.setRequestProperty("Connection", "close");
                        // A one second connect timeout keeps an unreachable network from blocking
                        // this thread for long.
                        connection.setConnectTimeout(1000);
                        connection.connect();
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            listener.onConnected();
                        } else {
                            listener.onDisconnected();
                        }
                    } catch (Exception e) {
                        // Any failure, including a timeout or a bad response, is reported as
                        // disconnected rather than rethrown.
                        listener.onDisconnected();
                    } finally {
                        if (connection != null) {
                            // Released in finally so the connection is freed on every path.
                            connection.disconnect();
                        }
                    }
                    return;
                }
                case 14: {
                    WorkController controller = (WorkController) d;
                    // Wraps the controller in a task with code 13 and hands it to the controller's
                    // executor instead of running it on this thread.
                    DispatchTask task = new DispatchTask(controller, 13);
                    ((TaskExecutor) controller.executor).execute(task);
                    return;
                }
                case 15:
                    ((MaterialCheckBox) d).o.jumpToCurrentState();
                    return;
                case 16: {
                    com.google.android.gms.common.api.internal.k_2 tracker = (com.google.android.gms.common.api.internal.k_2) d;
                    // Clears c first, marking this settle step as done before deciding whether to
                    // post another.
                    tracker.c = false;
                    DragHelper dragHelper = ((SideSheetBehavior) tracker.b).i;
                    // While the drag helper is still settling, the step is posted again with d;
                    // once it stops, r is called with d only if the behavior's h is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.a(tracker.d);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) tracker.b;
                        if (behavior.h == 2) {
                            behavior.r(tracker.d);
                        }
                    }
                    return;
                }
                case 17:
                    ((ActionBarController) d).setIconState(true);
                    return;
                case 18: {
                    SearchFieldController controller = (SearchFieldController) d;
                    boolean popupShowing = controller.autoCompleteView.isPopupShowing();
                    // Icon state and the cached flag both follow whether the autocomplete popup is
                    // showing now.
                    controller.setIconState(popupShowing);
                    controller.popupShowing = popupShowing;
                    return;
                }
                case 19: {
                    BackfillScheduler scheduler = (BackfillScheduler) d;
                    IndexBackfiller backfiller = (IndexBackfiller) scheduler.backfiller;
                    DispatchTask task = new DispatchTask(backfiller, 24);
                    // Backfill runs in one transaction; its Integer result is the count of
                    // documents written, logged at level 1.
                    Logger.log(1, "IndexBackfiller", "Documents written: %s",
                            ((Integer) backfiller.persistence.runTransaction("Backfill Indexes", task)).intValue());
                    long delay = IndexBackfiller.backfillDelay;
                    // Reschedules this same job after the backfill delay, so backfill repeats
                    // while the queue runs; if the transaction throws, no next run is queued.
                    scheduler.task = ((AsyncQueue) scheduler.queue).enqueueAfterDelay(TimerId.INDEX_BACKFILL, delay, new b_2(scheduler, 19));
                    return;
                }
                case 20: {
                    t_2 scheduler = (t_2) d;
                    GarbageCollector collector = (GarbageCollector) scheduler.e;
                    GarbageCollectionParams params = (GarbageCollectionParams) scheduler.g;
                    com.applovin.exoplayer2.a.m_2 collectTask = new com.applovin.exoplayer2.a.m_2(collector, 15, params);
                    // Garbage collection runs as one transaction with the scheduler's stored
                    // params.
                    GarbageCollectionResults results = (GarbageCollectionResults) collector.persistence.runTransaction("Collect garbage", collectTask);
                    // After collection, c is set to true and p is called.
                    scheduler.c = true;
                    scheduler.p();
                    return;
                }
                case 21: {
                    OverlayMigrationManager manager = (OverlayMigrationManager) d;
                    // One-element array so the query callback can set the flag from inside
                    // forEach.
                    Boolean[] pending = {Boolean.FALSE};
                    SQLitePersistence persistence = (SQLitePersistence) manager.persistence;
                    // The callback looks at every recorded migration name and sets pending[0] when
                    // it finds the one this job handles.
                    persistence.query("SELECT migration_name FROM data_migrations").forEach(new QueryCallback(pending, 3));
                    if (pending[0]) {
                        HashSet<String> userIds = new HashSet<>();
                        // A set keeps each user id once, even if a user has many mutation queues.
                        persistence.query("SELECT DISTINCT uid FROM mutation_queues").forEach(new QueryCallback(userIds, 4));
                        RemoteDocumentCache remoteDocumentCache = persistence.remoteDocumentCache;
                        for (String uid : userIds) {
                            User user = new User(uid);
                            MutationQueue mutationQueue = persistence.getMutationQueue(user, persistence.getIndexManager(user));
                            Set keys = new HashSet<>();
                            // Collects the keys touched by all of this user's mutation batches;
                            // duplicate keys across batches collapse in the set.
                            for (MutationBatch batch : (ArrayList<MutationBatch>) ((MutationQueueView) mutationQueue).getAllBatches()) {
                                keys.addAll(batch.getKeys());
                            }
                            DocumentOverlayCache overlayCache = persistence.getDocumentOverlayCache(user);
                            // Overlays are rebuilt from the remote documents for those keys and
                            // the user's pending mutations.
                            new LocalDocumentsView(remoteDocumentCache, mutationQueue, overlayCache, persistence.getIndexManager(user))
                                    .recalculateAndSaveOverlays(remoteDocumentCache.getAll(keys));
                        }
                        int flag = ViewFinder.flag;
                        // The migration row is deleted only after every user is processed, so an
                        // exception earlier leaves it in place and the job runs again.
                        persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", new Object[]{"BUILD_OVERLAYS"});
                    }
                    return;
                }
                case 22: {
                    AbstractStream stream = (AbstractStream) ((StreamCallback) d).stream;
                    Logger.log(1, stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                    // Opening the stream marks it Open and resets backoff, so the next reconnect
                    // starts again at the shortest delay.
                    stream.state = Reader.Open;
                    stream.backoff.reset();
                    // Schedules a health check only if none is pending, so repeated opens do not
                    // stack timers.
                    if (stream.healthCheck == null) {
                        StreamTask task = new StreamTask(stream, 1);
                        long interval = AbstractStream.healthCheckInterval;
                        stream.healthCheck = stream.queue.enqueueAfterDelay(stream.healthTimerId, interval, task);
                    }
                    return;
                }
                case 23: {
                    OnlineStateTracker tracker = (OnlineStateTracker) d;
                    // Clears the timer reference first, since this timer has just fired.
                    tracker.onlineStateTimer = null;
                    // Reaching here means no state change cancelled the timer, so the state must
                    // still be UNKNOWN.
                    Assert.hardAssert(tracker.state == OnlineState.UNKNOWN,
                            "Timer should be canceled if we transitioned to a different state.");
                    tracker.logWarning(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n",
                            Integer.valueOf(10)));
                    // A backend that stays silent for the timeout moves the state from UNKNOWN to
                    // OFFLINE.
                    tracker.setState(OnlineState.OFFLINE);
                    return;
                }
                case 24: {
                    Throwable cause = (Throwable) d;
                    // Out-of-memory stays an OutOfMemoryError with a clearer message and the
                    // original as cause, so code that handles that error type still sees it.
                    if (cause instanceof OutOfMemoryError) {
                        Throwable error = new OutOfMemoryError("Firestore (24.6.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        error.initCause(cause);
                        throw error;
                    }
                    // Any other cause is wrapped in an unchecked RuntimeException and thrown on
                    // the thread running this job.
                    throw new RuntimeException("Internal error in Cloud Firestore (24.6.1).", cause);
                }
                case 25: {
                    DelayedTask task = (DelayedTask) d;
                    ((AsyncQueue) task.queue).verifyIsCurrentThread();
                    // A null future means the task no longer counts as pending, so its body is
                    // skipped; otherwise it is marked done before its body runs.
                    if (task.future != null) {
                        task.markDone();
                        ((Runnable) task.task).run();
                    }
                    return;
                }
                case 26: {
                    RuntimeException exception = (RuntimeException) d;
                    // Rethrows the stored exception on whatever thread runs this job.
                    throw exception;
                }
                case 27: {
                    SyncTask syncTask = (SyncTask) d;
                    // Calls schedule on the sync task with false.
                    syncTask.schedule(false);
                    return;
                }
                default:
                    a();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Saves the whole queue as one string: each item is followed by the separator, so items a and
     * b with separator comma give a,b, with a trailing separator.
     */
    private void a() {
        PreferencesQueue queue = (PreferencesQueue) d;
        // Locks the item deque so no other code synchronized on it can change it during iteration.
        synchronized ((ArrayDeque) queue.items) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
            String key = (String) queue.key;
            StringBuilder sb = new StringBuilder();
            for (String serialized : (ArrayDeque<String>) queue.items) {
                sb.append(serialized);
                sb.append((String) queue.separator);
            }
            // commit writes synchronously and returns only after the value is stored.
            editor.putString(key, sb.toString()).commit();
        }
    }

    // Rethrows checked exceptions from the tasks above without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable leaves without a throws clause or wrapping;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
