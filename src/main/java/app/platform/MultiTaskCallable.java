/*
 * Runs one of several unrelated jobs chosen by kind, using two untyped values whose meaning
 * depends on kind. The jobs are: reading or caching the ads user agent, setting up WebView
 * settings, gathering ad signals, querying measurement data or the app instance id, deleting
 * report files or releasing the data collection token, and sending a report. call is the entry
 * point: kinds 0 to 5 run inline, 6 and 8 go through dispatch, and 7 and any other kind go through
 * buildTask. Each branch casts first and second to the types it needs, so a mismatch throws
 * ClassCastException.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import analytics.AppMetadata;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.MeasurementBinder;
import analytics.MeasurementService;
import analytics.MeasurementStore;
import analytics.TaskStep;

import bindings.RateBinding;

import checks.Checks;

import config.ClientSettings;
import config.CollectionSettings;

import crash.ReportController;
import crash.ReportFilter;
import crash.ReportSender;

import reports.DiscountBinding;
import reports.FileCleaner;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskCallable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the other constructor, with the arguments in another order. That
     * order decides which slot gets each value, and so what the casts below see.
     */
    public MultiTaskCallable(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 7 reads first as a Boolean. False deletes the report files and returns a completed
     * task; true completes the data collection token and chains holder.pendingTask. Any other kind
     * sends the RateBinding in first through the ReportSender in second.
     */
    public final Task buildTask() {
        switch (kind) {
            case 7:
                Boolean flag = (Boolean) first;
                Task result;
                if (!flag) {
                    TaskStep holder = (TaskStep) second;
                    ReportController sessionController = (ReportController) holder.controller;
                    ReportFilter filter = ReportController.reportFileFilter;
                    File sessionDir = (File) sessionController.directories.reportsRoot;
                    // Only files in the reports root accepted by reportFileFilter are removed
                    // here; the three directories below are emptied in full.
                    for (File f : (List<File>) DiscountBinding.toList(sessionDir.listFiles(filter))) {
                        f.delete();
                    }
                    DiscountBinding bindingsStorage = sessionController.reporter.persistence.fileStore;
                    FileCleaner.deleteAll(DiscountBinding.toList(((File) bindingsStorage.reportsDir).listFiles()));
                    FileCleaner.deleteAll(DiscountBinding.toList(((File) bindingsStorage.priorityReportsDir).listFiles()));
                    FileCleaner.deleteAll(DiscountBinding.toList(((File) bindingsStorage.nativeReportsDir).listFiles()));
                    ((ReportController) holder.controller).unsentReportsResult.trySetResult(null);
                    result = Tasks.forResult(null);
                } else {
                    TaskStep holder = (TaskStep) second;
                    CollectionSettings collectionSettings = ((ReportController) holder.controller).collectionSettings;
                    boolean arg = flag;
                    if (!arg) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) collectionSettings.dataCollectionToken).trySetResult(null);
                    Executor exec = (Executor) ((ReportController) holder.controller).worker.executor;
                    // The next step runs on the controller's worker executor only once pendingTask
                    // succeeds; if pendingTask fails, the returned task fails too.
                    result = ((Task) holder.pendingTask).onSuccessTask(exec, new TaskStep(this, 15, exec));
                }
                return result;
            default:
                ReportSender inner = (ReportSender) second;
                RateBinding data = (RateBinding) first;
                return ReportSender.send(inner, data);
        }
    }

    /**
     * Kind 6 runs first as a Runnable. Any other kind, which from call means 8, passes first as a
     * String and second as the ReportController to processSession.
     */
    public final void dispatch() {
        switch (kind) {
            case 6:
                ((Runnable) first).run();
                break;
            default:
                ReportController.processSession((ReportController) second, (String) first);
                break;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // When ctx is set, the user agent is read from its prefs and never written back.
                // When ctx is null, ctx2's prefs are used and a value fetched from WebSettings is
                // stored. For example, with ctx null and no stored value,
                // getDefaultUserAgent(ctx2) is returned and saved under user_agent.
                Context ctx = (Context) first;
                Context ctx2 = (Context) second;
                SharedPreferences prefs;
                boolean shouldPersist = true;
                if (ctx != null) {
                    Dispatcher.log("Attempting to read user agent from Google Play Services.");
                    prefs = ctx.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                    shouldPersist = false;
                } else {
                    Dispatcher.log("Attempting to read user agent from local cache.");
                    prefs = ctx2.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                }
                String uaFromPrefs = prefs.getString("user_agent", "");
                String finalUA;
                // TextUtils.isEmpty counts a missing or empty stored value as absent. The
                // WebSettings lookup always uses ctx2, even when ctx was given.
                if (TextUtils.isEmpty(uaFromPrefs)) {
                    Dispatcher.log("Reading user agent from WebSettings");
                    String wsUA = WebSettings.getDefaultUserAgent(ctx2);
                    finalUA = wsUA;
                    if (shouldPersist) {
                        // apply writes the preference asynchronously, so the value may be returned
                        // before it reaches disk.
                        prefs.edit().putString("user_agent", wsUA).apply();
                        Dispatcher.log("Persisting user agent.");
                    }
                } else {
                    finalUA = uaFromPrefs;
                }
                return finalUA;
            case 1:
                // Points the WebView database at a file under the context's database directory and
                // turns on DOM storage. Pinch zoom is on with the on-screen controls hidden, and
                // text zoom is fixed at 100 percent only when the fe.x0 flag reads true. Content
                // access is blocked, and the branch returns TRUE.
                WebSettings settings = (WebSettings) second;
                Context context = (Context) first;
                settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                be flag2 = fe.x0;
                if ((Boolean) ClientSettings.instance.flags.read(flag2)) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 2:
                v4.TaggingInterface clickSensor = (v4.TaggingInterface) first;
                String adData = (String) second;
                return clickSensor.getClickSignals(adData);
            case 3:
                v4.SignalBridge bridge = (v4.SignalBridge) first;
                gr rewardData = (gr) second;
                // Passes bridge.source and four fields of the second value to collectSignals and
                // returns its result.
                return bridge.collectSignals(bridge.source, rewardData.c, rewardData.d, rewardData.e, rewardData.f);
            case 4:
                MeasurementBinder appMeasurement = (MeasurementBinder) second;
                String eventName = (String) first;
                // The worker thread and then the store are checked, in this order, before the
                // event name is queried.
                appMeasurement.service.ensureWorkerThread();
                MeasurementStore dispatcherSubsystem = appMeasurement.service.store;
                MeasurementService.checkInitialized(dispatcherSubsystem);
                return dispatcherSubsystem.query(eventName);
            case 5:
                MeasurementService service = (MeasurementService) second;
                AppMetadata metaData = (AppMetadata) first;
                String packageName = metaData.packageName;
                Checks.requireNotEmpty(packageName);
                ConsentSettings prefLevel = service.getConsentSettings(packageName);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                String analyticsId = null;
                // Both the consent stored for the package and the consent parsed from the
                // metadata's consentString must grant ANALYTICS_STORAGE. Otherwise a warning is
                // logged and null is returned.
                if (prefLevel.isGranted(analyticsStorage) && ConsentSettings.parse(100, metaData.consentString).isGranted(analyticsStorage)) {
                    analyticsId = service.getAppInfo(metaData).getAppInstanceId();
                } else {
                    service.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return analyticsId;
            case 6:
                dispatch();
                return null;
            case 7:
                return buildTask();
            // Kinds 6 and 8 both go to dispatch, which only tells 6 apart, so kind 8 reaches
            // processSession.
            case 8:
                dispatch();
                return null;
            // Kind 7 and any unknown kind share buildTask, where any kind other than 7 sends a
            // report.
            default:
                return buildTask();
        }
    }
}
