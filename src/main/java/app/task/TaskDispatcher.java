/*
 * Implements a single Runnable that performs one of many unrelated jobs, chosen by kind, with
 * target and payload cast to whatever that kind expects; a mismatched pairing fails with a
 * ClassCastException only when run. Several kinds keep executors moving: 0 and 3 continue a
 * SerialExecutor, 23 returns a ThrottledExecutor permit, and 21 configures the running thread.
 * Others cover app work (billing consume, sharing, refreshing processing records, where kind 12
 * posts a kind 13 instance to the UI thread), App Check token load and store (16 reads what 17
 * writes), provider wiring (18, 19), future completion (22), report flushing (24), and Firestore
 * stop observers, credential changes, reference bookkeeping and stream tokens (25 to 28 and
 * default).
 */
package app.task;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import adapter.ProcessingListAdapter;
import app.effects.ImageEffectTask;
import appcheck.AppCheckManager;
import appcheck.StoredToken;
import appcheck.TokenStorage;
import auth.UserIdentity;
import batches.MutationBatchData;
import batches.MutationItem;
import billing.ConsumeCall;
import billing.ConsumeRequest;
import collections.SortedKeySet;
import compat.CompatCalls;
import components.DeferredProvider;
import components.LazyProviderSet;
import components.LazyValue;
import concurrent.CallFuture;
import concurrent.ThreadConfig;
import core.ClientCore;
import core.ThrottledExecutor;
import enums.Ordinals;
import errors.StoreErrorCode;
import errors.StoreException;
import firestore.OnStopObserverFragment;
import firestore.OnStopObserverSupportFragment;
import firestore.QuerySyncEngine;
import futures.ResolvableFutureBase;
import inject.ProviderHandler;
import inject.ValueProvider;
import invalidation.ObserverState;
import invalidation.RemoteInvalidationClient;
import invalidation.TableChangeTracker;
import invalidation.TableObserver;
import local.KeyReference;
import local.LocalDataStore;
import local.StartupStep;
import local.TargetRecord;
import local.ViewChanges;
import logging.ErrorLogger;
import logging.LogTags;
import model.DocKey;
import model.VersionStamp;
import priority.SendPriority;
import processing.GenerationRecord;
import purchases.ConsumeListener;
import references.ReferenceIndex;
import remote.RemoteSync;
import reports.ReportSender;
import support.Checks;
import support.DebugLog;
import token.AppToken;
import tokentype.TokenTypes;
import transport.TransportHandle;
import transport.TransportRuntimeHolder;
import transport.TransportTarget;
import util.FragmentCasts;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;
import com.quavotro.ai.imagegenerator.managers.RequestManager;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several small tasks, selected by kind, on target with payload.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; kinds without a case of their own, including 20, fall to the
     * default branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The caller must pair kind with the target and payload types that branch casts to.
     */
    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 3, which runs the task and then advances the serial executor.
     */
    public TaskDispatcher(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 3;
        this.payload = runnable;
        this.target = serialExecutor;
    }

    /**
     * Before the set has produced its values (values is null), the provider is queued so it can be
     * resolved later; afterwards it is resolved at once and its value added. Holding the set's
     * lock keeps that check and the add together against other code that locks the set.
     */
    private final void addToSet() {
        LazyProviderSet set = (LazyProviderSet) this.target;
        ValueProvider provider = (ValueProvider) this.payload;
        synchronized (set) {
            if (set.values == null) {
                set.providers.add(provider);
                return;
            }
            set.values.add(provider.get());
        }
    }

    /**
     * Installs the real provider exactly once: the handler is taken and cleared under the lock,
     * the delegate is stored, and the handler is then called outside the lock with the new
     * provider.
     */
    private final void deliverResult() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueProvider delegate = (ValueProvider) this.payload;
        // A second call sees a delegate other than NOT_PROVIDED and throws instead of replacing
        // it.
        if (deferredProvider.delegate != DeferredProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (deferredProvider) {
            handler = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = delegate;
        }
        handler.handle(delegate);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                // The finally block makes scheduleNext run even when the task throws, so the queue
                // behind it still drains.
                try {
                    runnable.run();
                }
                finally {
                    serialExecutor.scheduleNext();
                }
                break;
            }
            case 1: {
                ((CompatCalls) this.target).onTypefaceReady((Typeface) this.payload);
                break;
            }
            case 2: {
                RemoteInvalidationClient client = (RemoteInvalidationClient) this.target;
                String[] tables = (String[]) this.payload;
                TableChangeTracker tracker = client.tracker;
                // Observers receive a copy of the names rather than the payload array itself.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                // The loop runs under the observers' lock, so other code that locks it cannot
                // change the observer set mid-iteration.
                synchronized (tracker.observers) {
                    Iterator iterator = tracker.observers.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        TableObserver observer = (TableObserver) entry.getKey();
                        ObserverState state = (ObserverState) entry.getValue();
                        // Only non-remote observers are notified here.
                        if (!observer.isRemote()) {
                            state.notifyByTableNames(tablesCopy);
                        }
                    }
                }
                break;
            }
            case 3: {
                Runnable runnable = (Runnable) this.payload;
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                try {
                    runnable.run();
                }
                finally {
                    serialExecutor.scheduleNext();
                }
                break;
            }
            case 4: {
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.target, (String) this.payload);
                break;
            }
            case 5: {
                com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2) this.target,
                        (com.applovin.exoplayer2.l.w_2.b_2) this.payload);
                break;
            }
            case 6: {
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.m.o_2) this.payload);
                break;
            }
            case 7: {
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.target, (String) this.payload);
                break;
            }
            case 8: {
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) this.target, (Exception) this.payload);
                break;
            }
            case 9: {
                BillingManager billingManager = (BillingManager) this.target;
                String purchaseToken = (String) this.payload;
                // A null token is rejected before the billing client is touched.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeRequest request = new ConsumeRequest(0);
                request.purchaseToken = purchaseToken;
                e2.b_2 client = billingManager.billingClient;
                ConsumeListener listener = new ConsumeListener(billingManager);
                e2.g_2 result;
                m3_2 logger;
                // Three checks run in order, each logging its own numeric code (2, 26, 27) and
                // reporting the failure to the listener synchronously; only when all pass is the
                // consume call submitted with a 30000 ms timeout and a fallback runnable, and a
                // result is reported here only if that submission returns null (code 25).
                if (!client.b()) {
                    logger = client.f;
                    result = e2.p_2.j;
                    logger.K(com.bumptech.glide.c_2.B(2, 3, result));
                    listener.onConsumed(result);
                } else if (TextUtils.isEmpty(request.purchaseToken)) {
                    logger = client.f;
                    result = e2.p_2.e;
                    logger.K(com.bumptech.glide.c_2.B(26, 3, result));
                    listener.onConsumed(result);
                } else if (!client.p) {
                    logger = client.f;
                    result = e2.p_2.o;
                    logger.K(com.bumptech.glide.c_2.B(27, 3, result));
                    listener.onConsumed(result);
                } else if (client.h(new ConsumeCall(client, request, listener, 1), 30000L,
                        new androidx.appcompat.widget.j_2(client, listener, 10), client.d()) == null) {
                    result = client.f();
                    logger = client.f;
                    logger.K(com.bumptech.glide.c_2.B(25, 3, result));
                    listener.onConsumed(result);
                }
                // Runs after every branch, including failures; it does not wait for the submitted
                // consume call to finish.
                billingManager.onResume();
                break;
            }
            case 10: {
                ImageEffectTask actions = (ImageEffectTask) this.target;
                Uri uri = (Uri) this.payload;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The chosen app may read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                Context context = (PictureShowActivity) actions.activity;
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_picture)));
                break;
            }
            case 11: {
                ((ImageEffectTask) this.target).reportError(String.valueOf(this.payload));
                break;
            }
            case 12: {
                ProcessingActivity processingActivity = (ProcessingActivity) this.target;
                RequestManager requestManager = (RequestManager) this.payload;
                // The latch starts at one count per record, so with zero records await returns
                // immediately.
                List<GenerationRecord> records = processingActivity.database.generationDao().getAll();
                CountDownLatch countDownLatch = new CountDownLatch(records.size());
                for (GenerationRecord record : records) {
                    // Records past their ready time and not yet ready get a fetch whose callback
                    // receives the latch; all other records count down here. With 5 records of
                    // which 2 are due, 3 countdowns happen in this loop and await then waits for
                    // the other 2.
                    if (new Date().getTime() > record.readyTime && !record.isReady) {
                        requestManager.fetchResult(record.fetchId, new ApiClients(processingActivity, record, countDownLatch, 23));
                        continue;
                    }
                    countDownLatch.countDown();
                }
                try {
                    countDownLatch.await();
                    // The records are read again after all fetches so the adapter shows the
                    // updated rows.
                    ProcessingListAdapter adapter = new ProcessingListAdapter(processingActivity, (ArrayList) processingActivity.database.generationDao().getAll());
                    // The adapter is built on this worker thread, but attaching it is posted as
                    // kind 13 because views may only be changed on the UI thread.
                    processingActivity.runOnUiThread(new TaskDispatcher(processingActivity, 13, adapter));
                }
                catch (Exception exception) {
                    // Any failure, including an interrupted wait, is logged and the list is left
                    // unchanged.
                    ErrorLogger.getInstance().log(exception);
                }
                break;
            }
            case 13: {
                ProcessingActivity processingActivity = (ProcessingActivity) this.target;
                ProcessingListAdapter adapter = (ProcessingListAdapter) this.payload;
                processingActivity.binding.recyclerView.setAdapter(adapter);
                break;
            }
            case 14: {
                ProcessingListAdapter adapter = (ProcessingListAdapter) this.target;
                GenerationRecord record = (GenerationRecord) this.payload;
                adapter.database.generationDao().update(record);
                break;
            }
            case 15: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                // false tells the scheduler the job is done and should not be rescheduled.
                jobService.jobFinished(jobParameters, false);
                break;
            }
            case 16: {
                AppCheckManager manager = (AppCheckManager) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.payload;
                LazyValue preferences = manager.storage.preferences;
                String tokenType = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedValue = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                StoredToken storedToken;
                // A token is restored only when both the type and the value are present.
                if (tokenType != null && storedValue != null) {
                    try {
                        // Type 0 means the JSON layout that kind 17 writes for a StoredToken, type
                        // 1 means a raw token string, and any other type yields no token.
                        int type = Ordinals.of(TokenTypes.parse(tokenType));
                        if (type != 0) {
                            if (type == 1) {
                                storedToken = StoredToken.fromRawToken(storedValue);
                            } else {
                                storedToken = null;
                            }
                        } else {
                            try {
                                JSONObject object = new JSONObject(storedValue);
                                String tokenValue = object.getString("token");
                                long receivedAt = object.getLong("receivedAt");
                                long expiresIn = object.getLong("expiresIn");
                                storedToken = new StoredToken(tokenValue, expiresIn, receivedAt);
                            }
                            catch (JSONException jsonException) {
                                jsonException.getMessage();
                                storedToken = null;
                            }
                        }
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        illegalArgumentException.getMessage();
                        ((SharedPreferences) preferences.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                        storedToken = null;
                    }
                } else {
                    storedToken = null;
                }
                // Only a successfully read token replaces cachedToken; a missing or unreadable one
                // leaves any existing value untouched.
                if (storedToken != null) {
                    manager.cachedToken = storedToken;
                }
                // The source completes with null on each path above, so waiters learn that loading
                // finished, not whether a token was found.
                completionSource.setResult(null);
                break;
            }
            case 17: {
                AppCheckManager manager = (AppCheckManager) this.target;
                AppToken appToken = (AppToken) this.payload;
                TokenStorage storage = manager.storage;
                // A StoredToken is saved as JSON with its timing fields so kind 16 can rebuild it;
                // any other token keeps only its string value.
                boolean isStoredToken = appToken instanceof StoredToken;
                SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences.get()).edit();
                SharedPreferences.Editor updatedEditor;
                String tokenType;
                if (isStoredToken) {
                    StoredToken storedToken = (StoredToken) appToken;
                    String serialized = null;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("token", storedToken.token);
                        object.put("receivedAt", storedToken.receivedAt);
                        object.put("expiresIn", storedToken.expiresIn);
                        serialized = object.toString();
                    }
                    catch (JSONException jsonException) {
                        jsonException.getMessage();
                    }
                    updatedEditor = editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized);
                    tokenType = "DEFAULT_APP_CHECK_TOKEN";
                } else {
                    updatedEditor = editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", appToken.getToken());
                    tokenType = "UNKNOWN_APP_CHECK_TOKEN";
                }
                // The type is written in the same apply call as the value, so both entries change
                // together.
                updatedEditor.putString("com.google.firebase.appcheck.TOKEN_TYPE", tokenType).apply();
                break;
            }
            case 18: {
                this.deliverResult();
                break;
            }
            case 19: {
                this.addToSet();
                break;
            }
            case 21: {
                ThreadConfig config = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Priority and StrictMode policy apply to the calling thread, so this dispatcher
                // must run on the thread it configures, and both are set before the wrapped
                // runnable starts.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 22: {
                Callable callable = (Callable) this.target;
                FutureCallTask task = (FutureCallTask) this.payload;
                try {
                    Object result = callable.call();
                    CallFuture future = (CallFuture) task.future;
                    // A null result is stored as the future's null marker.
                    Object value = result == null ? ResolvableFutureBase.NULL_VALUE : result;
                    // The compare-and-set from null succeeds only for the first completion, so a
                    // future that was already completed or cancelled keeps its state and this
                    // result is dropped.
                    if (ResolvableFutureBase.HELPER.casValue(future, null, value)) {
                        ResolvableFutureBase.complete(future);
                    }
                }
                catch (Exception exception) {
                    // An exception thrown by call completes the future exceptionally instead of
                    // propagating.
                    task.setException(exception);
                }
                break;
            }
            case 23: {
                ThrottledExecutor executor = (ThrottledExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                Object semaphore = executor.semaphore;
                try {
                    runnable.run();
                }
                finally {
                    ((Semaphore) semaphore).release();
                    executor.runQueued();
                }
                break;
            }
            case 24: {
                ReportSender sender = (ReportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                try {
                    TransportHandle handle = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (handle instanceof TransportHandle) {
                        TransportTarget transportContext = handle.context.withPriority(priority);
                        // The uploader is asked to send this transport's pending events at the
                        // highest priority.
                        TransportRuntimeHolder.getInstance().uploader.upload(transportContext, 1);
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", handle);
                    }
                }
                catch (SQLException sqlException) {}
                // Placed after the try, so a swallowed SQLException still releases the thread
                // waiting on the latch.
                countDownLatch.countDown();
                break;
            }
            case 25: {
                Activity activity = (Activity) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Looks for the headless observer fragment by its tag so each activity reuses one
                // fragment instead of stacking new ones.
                OnStopObserverFragment fragment = (OnStopObserverFragment) FragmentCasts.cast("FirestoreOnStopObserverFragment",
                        activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), OnStopObserverFragment.class);
                // A fragment that is already being removed would not deliver stop callbacks, so a
                // fresh one replaces it.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new OnStopObserverFragment();
                    activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment")
                            .commitAllowingStateLoss();
                    // Executing the add now makes the fragment findable at once, so a second call
                    // right after this one finds it instead of adding another.
                    activity.getFragmentManager().executePendingTransactions();
                }
                fragment.callbacks.add(runnable);
                break;
            }
            case 26: {
                FragmentActivity activity = (FragmentActivity) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Mirrors kind 25 for AndroidX activities, using the support fragment manager and
                // committing the add right away.
                OnStopObserverSupportFragment fragment = (OnStopObserverSupportFragment) FragmentCasts.cast("FirestoreOnStopObserverSupportFragment",
                        activity.getSupportFragmentManager().B("FirestoreOnStopObserverSupportFragment"), OnStopObserverSupportFragment.class);
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new OnStopObserverSupportFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.e(0, fragment, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.d(true);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.x(true);
                    fragmentManager.C();
                }
                fragment.callbacks.add(runnable);
                break;
            }
            case 27: {
                ClientCore clientCore = (ClientCore) this.target;
                UserIdentity user = (UserIdentity) this.payload;
                // Fails fast if a credential change arrives before the sync engine exists.
                Checks.check((QuerySyncEngine) clientCore.syncEngine != null, "SyncEngine not yet initialized");
                DebugLog.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                QuerySyncEngine syncEngine = (QuerySyncEngine) clientCore.syncEngine;
                // Only a different user cancels pending waits and switches the local store; the
                // same user still reaches the stream restart below.
                boolean userChanged = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (userChanged) {
                    HashMap pendingWriteTasks = syncEngine.pendingWriteTasks;
                    Iterator iterator = pendingWriteTasks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) iterator.next())
                                .getValue()) {
                            // Each pending waitForPendingWrites task fails with CANCELLED, and the
                            // map is cleared so none is completed later.
                            source.setException(new StoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                    StoreErrorCode.CANCELLED));
                        }
                    }
                    pendingWriteTasks.clear();
                    LocalDataStore localStore = syncEngine.localStore;
                    // Batches are read both before and after switching users so documents touched
                    // by either user's pending writes are re-emitted. If the old user's batch
                    // touches key A and the new user's touches B, the snapshot covers A and B.
                    List oldBatches = localStore.mutations.allBatches();
                    localStore.initializeUser(user);
                    StartupStep startIndexStep = new StartupStep(localStore, 0);
                    // The index manager starts before the mutation queue, each in its own
                    // transaction, before the new user's batches are read.
                    localStore.persistence.runTransaction("Start IndexManager", startIndexStep);
                    StartupStep startMutationsStep = new StartupStep(localStore, 1);
                    localStore.persistence.runTransaction("Start MutationQueue", startMutationsStep);
                    List newBatches = localStore.mutations.allBatches();
                    // Collect the keys touched by the batches of both the old and the new user.
                    SortedKeySet changedKeys = DocKey.EMPTY_SET;
                    for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                        List batches = (List) batchLists.next();
                        Iterator batchIterator = batches.iterator();
                        while (batchIterator.hasNext()) {
                            for (MutationItem item : (List<MutationItem>) ((MutationBatchData) batchIterator.next()).items) {
                                // insert returns the updated set, so the result must be reassigned
                                // to keep the key.
                                changedKeys = changedKeys.insert(item.key);
                            }
                        }
                    }
                    syncEngine.emitNewSnapshots(localStore.documents.getDocuments(changedKeys), null);
                }
                RemoteSync remoteStore = syncEngine.remoteStore;
                // Streams restart on every credential change while the remote store is active,
                // whether or not the user changed.
                if (remoteStore.active) {
                    DebugLog.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                }
                break;
            }
            case 28: {
                LocalDataStore localStore = (LocalDataStore) this.target;
                List viewChangesList = (List) this.payload;
                for (ViewChanges viewChanges : (List<ViewChanges>) viewChangesList) {
                    int targetId = viewChanges.targetId;
                    ReferenceIndex referenceIndex = localStore.references;
                    SortedKeySet addedKeys = viewChanges.added;
                    Iterator iterator = addedKeys.iterator();
                    while (iterator.hasNext()) {
                        DocKey key = (DocKey) iterator.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        // Each added key becomes a reference for this target in both indexes,
                        // which must be updated together.
                        referenceIndex.byKey = ((SortedKeySet) referenceIndex.byKey).insert(reference);
                        referenceIndex.byTarget = ((SortedKeySet) referenceIndex.byTarget).insert(reference);
                    }
                    SortedKeySet removedKeys = viewChanges.removed;
                    Iterator iterator1 = removedKeys.iterator();
                    while (iterator1.hasNext()) {
                        DocKey key = (DocKey) iterator1.next();
                        // Removed keys are first reported to the persistence reference delegate
                        // and only then dropped from the two indexes in a second pass.
                        localStore.persistence.referenceDelegate().removeReference(key);
                    }
                    Iterator iterator2 = removedKeys.iterator();
                    while (iterator2.hasNext()) {
                        DocKey key = (DocKey) iterator2.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        referenceIndex.byKey = ((SortedKeySet) referenceIndex.byKey).remove(reference);
                        referenceIndex.byTarget = ((SortedKeySet) referenceIndex.byTarget).remove(reference);
                    }
                    // Only changes not served from cache update the target: its limbo-free
                    // snapshot version is set to its current snapshot version.
                    if (!viewChanges.fromCache) {
                        SparseArray targets = localStore.targets;
                        TargetRecord record = (TargetRecord) targets.get(targetId);
                        // An unknown target id fails the check instead of creating a record.
                        Checks.check(record != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        VersionStamp snapshotVersion = record.snapshotVersion;
                        TargetRecord updatedRecord = new TargetRecord(record.target, record.targetId, record.sequenceNumber,
                                record.purpose, snapshotVersion, snapshotVersion, record.resumeToken, record.expectedCount);
                        targets.put(targetId, updatedRecord);
                        // The in-memory map is always updated, while the target cache is written
                        // only when shouldPersist approves the change.
                        if (LocalDataStore.shouldPersist(record, updatedRecord, null)) {
                            localStore.targetCache.updateTarget(updatedRecord);
                        }
                    }
                }
                break;
            }
            // Any kind without its own case ends up here and must carry a LocalDataStore target
            // and a stream token payload.
            default: {
                LocalDataStore localStore = (LocalDataStore) this.target;
                com.google.protobuf.k_2 streamToken = (com.google.protobuf.k_2) this.payload;
                localStore.mutations.setStreamToken(streamToken);
                break;
            }
        }
    }
}
