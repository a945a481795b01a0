package app.consent;

import errors.ConsentError;

import messagingimpl.ConsentInfo;
import messagingimpl.LayoutBinding;

public final class ConsentRef { // Reference to ConsentManager

    /**
     * Passed as the form's dismiss listener in ConsentFormCallback.
     */
    public final ConsentManager manager;

    public ConsentRef(ConsentManager manager) {
        this.manager = manager;
    }

    /**
     * The form was closed: the answer the consent info keeps goes to the ad SDKs with the age
     * status.
     */
    public void onConsentFormDismissed(ConsentError error) {
        ConsentInfo consentInfo = LayoutBinding.from(manager.activity).informationProvider.get();
        manager.userConsent = consentInfo.consentGiven;
        manager.applyConsent(manager.adCallback);
    }
}
