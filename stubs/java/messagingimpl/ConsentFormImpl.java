package messagingimpl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.consent.ConsentRef;

/**
 * Stand-in for UMP's ConsentForm: its view holds a "Consent" and a "Do not consent" button; the
 * answer is kept in the ConsentInfo, then the form closes and tells its dismiss listener.
 */
public class ConsentFormImpl {
    public final Application application;
    public final ConsentInfo info;
    public final FormView webView;
    public final Host host = new Host();
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<ConsentRef> dismissListener = new AtomicReference<>();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Activity activity, ConsentInfo info) {
        this.application = activity.getApplication();
        this.info = info;
        this.webView = new FormView(activity);
    }

    /**
     * The answer comes from the two native buttons rather than a web page, as in UMP; it is stored
     * before the dialog closes, so the dismiss listener can already read it.
     */
    public void answer(boolean consent) {
        info.consentGiven = consent;
        dialog.dismiss();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        dismissListener.get().onConsentFormDismissed(null);
    }

    public static class Host {
        public Activity activity;
    }

    public class FormView extends LinearLayout {
        public FormView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            for (boolean consent : new boolean[] {true, false}) {
                Button button = new Button(context);
                button.setText(consent ? "Consent" : "Do not consent");
                button.setOnClickListener(v -> answer(consent));
                addView(button);
            }
        }

        public void dispatchEvent(String event, String args) {
        }
    }
}
