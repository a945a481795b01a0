/*
 * On Android 13 and later, pushes the app locales saved in preferences to the platform's locale
 * manager, but only when the platform currently reports none, and does this at most once per
 * install. The enabled state of the AppCompat metadata holder component is the persisted marker:
 * it is checked first and enabled last. The current locales come either from the framework locale
 * service (reached through the first live delegate that has a context) or from the in-memory
 * requested list, depending on CompatCalls.usesFrameworkLocales(). Every path, including the early
 * return, ends by setting LocaleDelegate.localesSynced to true.
 */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import compat.CompatCalls;
import prefs.LocalePrefs;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class LocaleSyncTask implements Runnable {
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Below API 33 nothing is read or written; the method only sets the synced flag at the
        // end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // The enabled component serves as the marker that the sync already ran, so later runs
            // stop here.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                LocaleDelegate.localesSynced = true;
                return;
            }
            LocaleListCompat locales;
            // Reads the app locales the platform currently holds, or an empty list when there is
            // no delegate context or none were requested.
            if (CompatCalls.usesFrameworkLocales()) {
                // The first live delegate with a context supplies the locale service.
                Object object = null;
                // activeDelegates holds weak references, so entries whose delegate was collected
                // come back null and are skipped.
                Iterator iterator = LocaleDelegate.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate == null) {
                        continue;
                    }
                    Context delegateContext = ((DelegateImpl) delegate).context;
                    if (delegateContext == null) {
                        continue;
                    }
                    object = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                    break;
                }
                // With no delegate context available, the platform's list cannot be read and is
                // treated as empty, which lets the stored tags be applied below.
                if (object != null) {
                    LocaleList list = LocaleManagerCalls.getApplicationLocales(object);
                    locales = LocaleListCompat.wrap(list);
                } else {
                    locales = LocaleListCompat.getEmptyLocaleList();
                }
            } else {
                // Without framework locale support, the in-memory requested list stands in for the
                // platform's current value.
                locales = LocaleDelegate.requestedLocales;
                if (locales == null) {
                    locales = LocaleListCompat.getEmptyLocaleList();
                }
            }
            // A non-empty list means a locale is already in effect, so the stored tags are not
            // applied and do not overwrite it.
            if (locales.isEmpty()) {
                String string = LocalePrefs.readLocaleTags(context);
                Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                if (localeManager != null) {
                    LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListCalls.forLanguageTags(string));
                }
            }
            // Enabling the component marks the sync as done for later runs.
            context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        // Also reached on all API levels below 33, so callers waiting on the flag are released
        // there too.
        LocaleDelegate.localesSynced = true;
    }
}
