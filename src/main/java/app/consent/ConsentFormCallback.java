/*
 * Receives the outcome of the consent info request started by ConsentManager.loadConsentForm. A
 * loaded form is shown in a full-screen dialog on the main thread, with a ConsentRef attached so
 * that its dismissal applies the stored answer. Each other path goes to
 * ConsentManager.applyConsent with the age status and consent flag the manager already holds.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import errors.ConsentError;

import app.callback2.ActionListener;
import app.callback2.ResultCallback;

import messagingimpl.ConsentFormImpl;
import messagingimpl.FormFailure;
import messagingimpl.FormLifecycleCallbacks;
import messagingimpl.MainThread;

// Shows the loaded consent form; when it can't be shown, or on failure, the current consent state is applied instead
public final class ConsentFormCallback implements ActionListener, ResultCallback {

    public final ConsentManager manager;

    public ConsentFormCallback(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAction(ConsentFormImpl consentForm) {
        ConsentRef ref = new ConsentRef(manager);
        Handler mainHandler = MainThread.handler;
        // This must run on the main thread; a call from any other thread throws instead of falling
        // back to applyConsent.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The atomic flag lets a form be shown only once, and a second call takes the error
            // branch. The flag stays set even when the window turns out to be null below.
            if (consentForm.shown.compareAndSet(false, true)) {
                FormLifecycleCallbacks lifecycle = new FormLifecycleCallbacks(consentForm, manager.activity);

                // The lifecycle callbacks are registered on the application, kept on the form and
                // tied to the manager's activity.
                consentForm.application.registerActivityLifecycleCallbacks(lifecycle);
                consentForm.lifecycleCallbacks.set(lifecycle);

                Activity foundActivity = consentForm.host.activity = manager.activity;

                Dialog dialog = new Dialog(foundActivity, android.R.style.Theme_Translucent_NoTitleBar); // Show the consent form
                dialog.setContentView(consentForm.webView);
                // The dialog is not cancelable, so it closes only through the form's own
                // dismissal, which reaches the ConsentRef.
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dismiss listener is in place before the dialog is shown.
                    consentForm.dismissListener.set(ref);

                    dialog.show();
                    consentForm.dialog = dialog;

                    // The web view is told the message is on screen only after the dialog is shown
                    // and stored on the form.
                    consentForm.webView.dispatchEvent("UMP_messagePresented", "");
                } else {
                    // A failure object is built, and the ad SDKs are set up from the current
                    // state, so ads still start without a form.
                    new FormFailure(3, "Activity with null windows is passed in.").toError();
                    manager.applyConsent(manager.adCallback);
                }
            } else {
                new FormFailure(3, "ConsentForm#show can only be invoked once.").toError();
                manager.applyConsent(manager.adCallback);
            }
        } else {
            throw new IllegalStateException("Method must be call on main thread.");
        }
    }

    @Override
    public final void onResult(ConsentError e) {
        // A request error skips the form and applies the age status and consent flag the manager
        // already holds.
        manager.applyConsent(manager.adCallback);
    }
}
