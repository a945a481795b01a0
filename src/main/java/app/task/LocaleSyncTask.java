package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import compat.CompatCalls;
import localelist.LocaleListHolder;
import localelist.PlatformLocaleList;
import prefs.LocalePrefs;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Pushes the locales stored by the app into the platform on API 33 and up. It runs the sync only
 * once per install, and it sets LocaleDelegate.localesSynced on every path.
 */
public final class LocaleSyncTask implements Runnable {
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The enabled component serves as the
            // marker that the sync already ran, so later runs stop here.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) == 1) {
                LocaleDelegate.localesSynced = true;
                return;
            }
            LocaleListHolder locales;
            // Reads the app locales the platform currently holds, or EMPTY when there is no
            // delegate context or none were requested.
            if (CompatCalls.usesFrameworkLocales()) {
                // The first live delegate with a context supplies the locale service.
                Object object = null;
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
                    object = delegateContext.getSystemService("locale");
                    break;
                }
                if (object != null) {
                    LocaleList list = LocaleManagerCalls.getApplicationLocales(object);
                    locales = new LocaleListHolder(new PlatformLocaleList(list));
                } else {
                    locales = LocaleListHolder.EMPTY;
                }
            } else {
                locales = LocaleDelegate.requestedLocales;
                if (locales == null) {
                    locales = LocaleListHolder.EMPTY;
                }
            }
            // Stored tags are written only when the platform has no app locales, so an existing
            // platform choice is never overwritten.
            if (locales.impl.isEmpty()) {
                String string = LocalePrefs.readLocaleTags(context);
                Object localeManager = context.getSystemService("locale");
                if (localeManager != null) {
                    LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListCalls.forLanguageTags(string));
                }
            }
            // Sets the component to enabled (1) with DONT_KILL_APP (1), marking the sync as done
            // for later runs.
            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
        }
        // Below API 33 this flag is the only effect.
        LocaleDelegate.localesSynced = true;
    }
}
