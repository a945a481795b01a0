package messagingimpl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for UMP's form lifecycle watcher. */
public class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public FormLifecycleCallbacks(ConsentFormImpl form, Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
