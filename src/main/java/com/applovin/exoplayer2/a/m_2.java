/*
 * Bundles many unrelated callbacks into one class, and each instance runs only the body that its
 * kind selects, using two captured objects. Each interface method casts first and second to the
 * types its body needs, and some methods switch on kind to choose between bodies. The bodies cover
 * several jobs: LRU garbage collection of a local document cache, applying an acknowledged write
 * batch to local storage, deleting or recording rows in an event database, and forwarding player
 * and bus events. The rest handle in-app review and app-update results, showing a consent form,
 * and chaining task continuations for an upload, a notification resend and a sync queue. Instances
 * hold no mutable state; any shared state lives in the captured objects.
 */
package com.applovin.exoplayer2.a;

import common.Callback;
import common.Log;
import common.Preconditions;
import common.TaskResult;
import common.Writer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;

import androidx.appcompat.widget.q4_2;

import query.DocumentFilter;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import app.consent.ConsentFormCallback;
import app.consent.ConsentManager;
import app.task.ImageUploadCallback;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import local.GcArgs;
import local.GcDelegate;
import local.GcResult;
import local.DocumentQueue;
import local.LocalStorage;
import local.RemoteDocuments;
import local.TopK;
import local.Visitor;

import model.EntryKey;
import model.StoredDocument;
import model.VersionStamp;

import mutation.WriteBatch;
import mutation.WriteOperation;
import mutation.WriteResult;

import batch.BatchState;

import collections.KeyedMap;

import outline.Helpers;

import text.Strings;

import functional.SimpleExecutor;
import functional.ValueFunction;
import functional.ValueSupplier;

import guard.ResultFunction;

import bus.Event;
import bus.EventListener;

import tasks.CompletionListener;
import tasks.ResultHolder;
import tasks.SuccessListener;

import scheduling.EventRepository;

import eventstore.EventDatabase;

import reporting.ErrorCode;

import update.AppUpdateHelper;
import update.AppUpdateResult;
import update.UpdateOptions;

import logging.ErrorLogger;

import messaging.Notifier;
import messaging.SyncQueue;

import messagingimpl.ConsentFormImpl;
import messagingimpl.ConsentInfo;

import review.ReviewFlow;

import reviews.ReviewService;

import reviewinfo.ReviewInfoData;
import reviewinfo.ReviewResultReceiver;

import handlers.ReviewCallback;

import ui.dialog.RateDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds several small callbacks in one class; {@code kind} selects which body runs.
 */
public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2, Continuation, SuccessListener, CompletionListener, ResultFunction, EventListener, ValueSupplier, ValueFunction {
    /**
     * Selects the body inside methods that switch on it; methods with a single body ignore it, so
     * a caller must build each instance with the kind matching the interface it registers under.
     */
    public final int kind;
    /**
     * First captured argument, usually the owner the callback acts on, such as the storage,
     * repository, activity or listener; its runtime type must match what the selected body casts
     * it to, or a ClassCastException is thrown when the callback fires.
     */
    public final Object first;
    /**
     * Second captured argument, usually the payload or collaborator for the owner; it follows the
     * same casting rule as first.
     */
    public final Object second;

    /**
     * The parameter order is first, kind, second, which differs from the field order, so callers
     * pass the selector in the middle.
     */
    public m_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used as a predicate: it yields a Boolean that is true when the document passes the filter or
     * its key is in the set, so listed keys are kept even when the filter rejects them.
     */
    @Override
    public final Object apply(Object o) {
        DocumentFilter filter = (DocumentFilter) first;
        Set keys = (Set) second;
        StoredDocument document = (StoredDocument) o;
        return filter.matches(document) || keys.contains(document.key);
    }

    @Override
    public final Object execute() {
        // Kind 12 deletes rows; every other kind takes the insert path.
        switch (kind) {
            case 12:
                {
                    EventRepository repository = (EventRepository) first;
                    Iterable iterable = (Iterable) second;
                    EventDatabase database = (EventDatabase) repository.db;
                    // The DELETE is built and run only when at least one id is present; an empty
                    // iterable leaves the table untouched and still returns null.
                    if (iterable.iterator().hasNext()) {
                        // The placeholder list comes from the iterable itself, and the statement
                        // is compiled and executed at once on the writable database.
                        String statement = "DELETE FROM events WHERE _id in " + EventDatabase.placeholders(iterable);
                        database.writableDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    EventRepository repository = (EventRepository) first;
                    Map map = (Map) second;
                    // Each map entry becomes one inserted row, so an empty map inserts nothing.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // The Integer count is widened to long; a value of another type makes the
                        // cast throw.
                        long count = ((Integer) entry.getValue()).intValue();
                        ErrorCode reason = ErrorCode.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        // Inserts go through the repository's cache field, not the db field that
                        // the delete path uses.
                        EventDatabase database = (EventDatabase) repository.cache;
                        // Every row gets the same fixed reason, with the entry's count and key.
                        database.insert(new u_2(count, key, reason));
                    }
                    return null;
                }
        }
    }

    @Override
    public final Object get() {
        // Kind 15 runs garbage collection; every other kind applies an acknowledged write batch.
        switch (kind) {
            case 15:
                {
                    LocalStorage store = (LocalStorage) first;
                    GcArgs gcArgs = (GcArgs) second;
                    SparseArray targetsById = store.targetsById;
                    com.google.android.gms.internal.ads.k_2 config = gcArgs.config;
                    long maxBytes = config.a;
                    long sequenceNumber = -1L;
                    // A configured byte limit of -1 switches collection off, and an empty GcResult
                    // is returned.
                    if (maxBytes == -1L) {
                        Log.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    } else {
                        GcDelegate cache = gcArgs.cache;
                        long size = cache.size();
                        long threshold = config.a;
                        // Collection runs only when the cache size has reached the threshold; for
                        // example, a size of 900 against a threshold of 1000 falls through to the
                        // "skipped" log.
                        if (size >= threshold) {
                            long startTime = System.currentTimeMillis();
                            // Ten percent of the cache's count is truncated to an int; a count of
                            // 14 gives 1.4 and so 1, while a count of 5 gives 0.
                            int count = (int) (10 / 100.0F * cache.count());
                            // The number to collect is capped at 1000; for example, a count of
                            // 25000 gives 2500, which is logged and lowered to 1000.
                            if (count > 1000) {
                                Log.log(1, "LruGarbageCollector",
                                        androidx.activity.result.j_2.a("Capping sequence numbers to collect down to the maximum of 1000 from ",
                                        count));
                                count = 1000;
                            }
                            long countedTime = System.currentTimeMillis();
                            // With zero to collect, no TopK is built and the cutoff stays -1,
                            // which is still passed to both removal calls below.
                            if (count != 0) {
                                TopK topK = new TopK(count);
                                // Targets and then sequence entries are both fed into the same
                                // TopK, so its queue ranks them together.
                                cache.forEachTarget(new Visitor(topK, 0));
                                cache.forEachSequence(new Visitor(topK, 1));
                                // The head of TopK's queue becomes the cutoff sequence number for
                                // both removals.
                                sequenceNumber = (Long) topK.queue.peek();
                            }
                            long determinedTime = System.currentTimeMillis();
                            // Targets are removed before documents, and the shared targetsById
                            // array is passed in alongside the cutoff.
                            int removedTargets = cache.removeTargets(sequenceNumber, targetsById);
                            long targetsRemovedTime = System.currentTimeMillis();
                            int removedDocuments = cache.removeDocuments(sequenceNumber);
                            long endTime = System.currentTimeMillis();
                            // The four timestamps split the total time into counting, choosing,
                            // target removal and document removal, and each phase is logged with
                            // its count.
                            StringBuilder builder = Helpers.newBuilder("LRU Garbage Collection:\n\tCounted targets in "
                                    + (countedTime - startTime) + "ms\n");
                            Locale locale = Locale.ROOT;
                            Log.log(1, "LruGarbageCollector",
                                    Helpers.newBuilder(Helpers.newBuilder(Helpers.newBuilder(builder.append(String.format(locale,
                                    "\tDetermined least recently used %d sequence numbers in %dms\n",
                                    Integer.valueOf(count), Long.valueOf(determinedTime - countedTime)))
                                    .toString())
                                    .append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets),
                                    Long.valueOf(targetsRemovedTime - determinedTime))).toString())
                                    .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                    Integer.valueOf(removedDocuments), Long.valueOf(endTime - targetsRemovedTime)))
                                    .toString())
                                    .append(String.format(locale, "Total Duration: %dms",
                                    Long.valueOf(endTime - startTime))).toString());
                            // The result is created without arguments, so the removal counts
                            // appear only in the log message.
                            return new GcResult();
                        }
                        Log.log(1, "LruGarbageCollector",
                                Strings.builderOf("Garbage collection skipped; Cache size ", size, " is lower than threshold ")
                                .append(threshold).toString());
                    }
                    return new GcResult();
                }
            default:
                {
                    LocalStorage store = (LocalStorage) first;
                    BatchState state = (BatchState) second;
                    // The batch is written to persistence together with the resume token before
                    // any document is touched.
                    WriteBatch batch = (WriteBatch) state.batch;
                    store.persistence.write(batch, (com.google.protobuf.k_2) state.resumeToken);
                    WriteBatch currentBatch = (WriteBatch) state.batch;
                    for (EntryKey key : (HashSet<EntryKey>) currentBatch.keys()) {
                        RemoteDocuments remoteDocs = store.remoteDocs;
                        StoredDocument document = remoteDocs.get(key);
                        VersionStamp docVersion = (VersionStamp) ((KeyedMap) state.docVersions).get(key);
                        // Each key the batch wrote must have an acknowledged version; a missing
                        // one fails the check.
                        Preconditions.check(docVersion != null, "docVersions should contain every doc in the write.");
                        // Mutation results are applied only when the stored document is older than
                        // the acknowledged version, so a newer local copy is left alone.
                        if (document.version.compareTo(docVersion) < 0) {
                            List mutations = currentBatch.mutations;
                            int size = mutations.size();
                            List results = (List) state.results;
                            // Mutations and results are matched by index, so both lists must be
                            // the same length.
                            Preconditions.check(results.size() == size,
                                    "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
                            for (int i = 0; i < size; i++) {
                                WriteOperation mutation = (WriteOperation) mutations.get(i);
                                // Only the mutations for this document's key apply their result,
                                // in batch order.
                                if (mutation.key.equals(document.key)) {
                                    mutation.applyResult(document, (WriteResult) results.get(i));
                                }
                            }
                            // Unless the document's state equals 1 after the results are applied,
                            // it is passed to remoteDocs.remove with the commit version.
                            if (!Helpers.isEqual(document.state, 1)) {
                                remoteDocs.remove(document, (VersionStamp) state.commitVersion);
                            }
                        }
                    }
                    // The batch is removed from persistence and flushed before the index manager
                    // sees the batch id.
                    store.persistence.remove(currentBatch);
                    store.persistence.flush();
                    store.indexManager.update(((WriteBatch) state.batch).batchId);
                    DocumentQueue queue = store.queue;
                    HashSet set = new HashSet<>();
                    // Keys whose write results carry transform results are collected by index, so
                    // the queue can refresh them from its cache.
                    for (int j = 0; j < ((List) state.results).size(); j++) {
                        if (!((WriteResult) ((List) state.results).get(j)).transformResults.isEmpty()) {
                            set.add(((WriteOperation) ((WriteBatch) state.batch).mutations.get(j)).key);
                        }
                    }
                    queue.update(queue.cache.lookup(set));
                    // Returns the queue's documents for every key in the batch, not just the
                    // transformed ones.
                    return store.queue.documentsFor(batch.keys());
                }
        }
    }

    @Override
    public final void invoke(Object o) {
        // Kinds 0 and 2 to 6 each cast second to a different event type and call a matching static
        // handler on a_2; any other kind, including 1, goes to h0.
        switch (kind) {
            case 0:
                a_2.g0((b_2.a_2) first, (ak) second, (b_2) o);
                return;
            case 2:
                a_2.V((b_2.a_2) first, (ac) second, (b_2) o);
                return;
            case 3:
                a_2.d0((b_2.a_2) first, (com.applovin.exoplayer2.g.a_2) second, (b_2) o);
                return;
            case 4:
                a_2.k((b_2.a_2) first, (am) second, (b_2) o);
                return;
            case 5:
                a_2.v((b_2.a_2) first, (com.applovin.exoplayer2.m.o_2) second, (b_2) o);
                return;
            case 6:
                a_2.u((b_2.a_2) first, (an.a_2) second, (b_2) o);
                return;
            default:
                a_2.h0((b_2.a_2) first, (com.applovin.exoplayer2.h.m_2) second, (b_2) o);
                return;
        }
    }

    @Override
    public final void onComplete(androidx.emoji2.text.t_2 reviewResult) {
        // The review flow supplies the activity, and the review service supplies the handler for
        // the result receiver.
        ReviewFlow reviewFlow = (ReviewFlow) first;
        ReviewService reviewService = (ReviewService) second;
        boolean successful = reviewResult.n();
        Object flowActivity = reviewFlow.activity;
        // A failed review request falls back to the app's own rating dialog, and no callback is
        // attached.
        if (successful) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewResult.i();
            Activity activity = (Activity) flowActivity;
            ReviewInfoData reviewInfoData = (ReviewInfoData) reviewInfo;
            androidx.emoji2.text.t_2 completionSource;
            // When the review info says the review was already shown, no screen is launched, and a
            // task that is already complete stands in instead.
            if (reviewInfoData.alreadyShown) {
                completionSource = new androidx.emoji2.text.t_2();
                // Under the lock on d, the task is marked complete with a null result, and an
                // IllegalStateException is thrown if c was already set.
                synchronized (completionSource.d) {
                    if (completionSource.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    completionSource.c = true;
                    completionSource.f = null;
                }
                ((com.bumptech.glide.manager.t_2) completionSource.e).v0(completionSource);
            } else {
                // Otherwise the confirmation intent is wrapped in the dialog wrapper activity,
                // which also receives the current window flags and a result receiver on the
                // service's handler.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfoData.intent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultHolder resultHolder = new ResultHolder();
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewService.handler, resultHolder));
                activity.startActivity(intent);
                // The task comes from the ResultHolder that the receiver reports into, so it
                // completes only when the launched screen returns.
                completionSource = resultHolder.task;
            }
            // Both branches attach the same ReviewCallback built with kind 8, so completion is
            // handled the same way.
            completionSource.a(new ReviewCallback(reviewFlow, 8));
        } else {
            new RateDialog((Activity) flowActivity).show();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        MainActivity mainActivity = (MainActivity) first;
        AppUpdateHelper appUpdateHelper = (AppUpdateHelper) second;
        AppUpdateResult appUpdateResult = (AppUpdateResult) o;
        // Only an install status of 2 starts an update; every other status is ignored.
        if (appUpdateResult.installStatus == 2) {
            Exception error;
            // Update option 1 is preferred; option 0 is tried only when option 1 yields no intent.
            if (appUpdateResult.intentFor(UpdateOptions.of(1)) != null) {
                try {
                    // If starting with option 1 throws, the error is logged and option 0 is not
                    // tried.
                    AppUpdateHelper.startUpdate(appUpdateResult, 1, mainActivity);
                    return;
                } catch (Exception ex) {
                    error = ex;
                }
            } else {
                if (appUpdateResult.intentFor(UpdateOptions.of(0)) == null) {
                    // With neither option available, the method returns without logging.
                    return;
                }
                try {
                    AppUpdateHelper.startUpdate(appUpdateResult, 0, mainActivity);
                    return;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            ErrorLogger.getInstance().log(error);
        }
    }

    /**
     * Kind 8: the consent info is up to date, so the consent form is loaded and handed to
     * ConsentFormCallback, which shows it.
     */
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) first;
        ConsentInfo consentInfo = (ConsentInfo) second;
        new ConsentFormCallback(manager).onAction(new ConsentFormImpl(manager.activity, consentInfo));
    }

    @Override
    public final void onEvent(Event event) {
        // The event goes to first and then to second; an exception from the first listener keeps
        // the second from running.
        EventListener firstListener = (EventListener) first;
        EventListener secondListener = (EventListener) second;
        firstListener.onEvent(event);
        secondListener.onEvent(event);
    }

    @Override
    public final void invoke(Object o, com.applovin.exoplayer2.l.m_2 flags) {
        // Forwards the flags along with the two captured objects to a_2.M.
        a_2.M((a_2) first, (an) second, (b_2) o, flags);
    }

    @Override
    public final Object then(Task task) {
        // Kind 9 continues an upload, 18 attaches a writer, 19 may resend a notification, and
        // every other kind clears a sync key.
        switch (kind) {
            case 9:
                {
                    ImageUploadCallback imageUploadCallback = (ImageUploadCallback) first;
                    com.google.firebase.storage.h_2 reference = (com.google.firebase.storage.h_2) second;
                    // On failure, requireNonNull makes a missing exception throw at once, before
                    // onError receives the message.
                    if (!task.isSuccessful()) {
                        Throwable exception = task.getException();
                        Objects.requireNonNull(exception);
                        imageUploadCallback.onError(exception.getMessage());
                        // The failed upload ends the chain here, so no download address is asked for.
                        return task;
                    }
                    // On success, a new completion source is handed to a runnable built for the
                    // storage reference and run on a shared executor; the returned task finishes
                    // when that runnable sets the source.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    com.google.firebase.storage.b_2 runnable = new com.google.firebase.storage.b_2(reference, taskCompletionSource, 1);
                    com.bumptech.glide.c_2.h.execute(runnable);
                    return taskCompletionSource.getTask();
                }
            case 18:
                {
                    q4_2 widget = (q4_2) first;
                    Writer writer = (Writer) second;
                    // The attach result is wrapped as an already-completed task, so the chain goes
                    // on without waiting.
                    return Tasks.forResult(((TaskResult) task.getResult()).attach(writer, (Callback) widget.g));
                }
            case 19:
                {
                    // The resend happens only when d_2.h() is true and the result equals 402;
                    // otherwise the original task is returned unchanged.
                    Context context = (Context) first;
                    Intent intent = (Intent) second;
                    // Result code 402 triggers a second delivery attempt
                    return com.bumptech.glide.d_2.h() && ((Integer) task.getResult()).intValue() == 402
                            ? Notifier.dispatch(context, intent).continueWith(new SimpleExecutor(3), new f_2(12)) : task;
                }
            default:
                {
                    SyncQueue syncQueue = (SyncQueue) first;
                    String key = (String) second;
                    // The key is removed while holding the queue's monitor, so it cannot race
                    // other users of that lock, and the same task is returned so later steps see
                    // the original outcome.
                    synchronized (syncQueue) {
                        syncQueue.pending.remove(key);
                        return task;
                    }
                }
        }
    }
}
