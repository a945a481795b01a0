/*
 * Holds the age status and consent answer for an activity and passes them to the ad SDKs.
 * loadConsentForm requests consent info with an under-age flag; its callbacks either show a form,
 * whose dismissal records consentGiven through ConsentRef, or go straight to applyConsent.
 * applyConsent rebuilds the shared ads request configuration with age-based tags, sets the
 * AppLovin privacy flags and then calls MobileAds with the adCallback. Each call therefore uses
 * whatever ageStatus and userConsent hold at that moment.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import ads.AdRequestConfig;

import adsinternal.AdsSettings;
import adsinternal.ConfigurationParcel;
import adsinternal.Store;

import binding.RateBinding;

import com.applovin.exoplayer2.a.m_2;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.quavotro.ai.imagegenerator.managers.ContextManager;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.concurrent.Executor;

import app.listeners.BannerAdLoader;

import logging.ErrorLogger;

import messaging.RequestParameters;

import messagingimpl.ConsentInfo;
import messagingimpl.InformationProvider;
import messagingimpl.LayoutBinding;

import platform.Dispatcher;

import tasks.RequestUpdateTask;

public final class ConsentManager {

    public final Activity activity;
    public final SharedPreferences prefs;
    /**
     * One editor is shared by the listeners that write through this manager, such as the age
     * picker and the cancel counter, and each write is followed by apply.
     */
    public final SharedPreferences.Editor prefsEditor;

    /**
     * "True" when the picked birth date is under 13 years ago, "False" otherwise, and
     * "Unspecified" until a date is picked.
     */
    public String ageStatus = "Unspecified";
    /**
     * Set from the consent info's consentGiven when the form is dismissed; false until then.
     */
    public boolean userConsent;

    public BannerAdLoader adCallback;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("i2vK0jS9mw", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public void applyConsent(BannerAdLoader adInit) {
        // "True" maps to 1 and "False" to 0, while anything else maps to -1. ageValue is 1 only
        // for "True", so "Unspecified" yields -1 and 0.
        int gdprValue = ageStatus.equals("True") ? 1 : ageStatus.equals("False") ? 0 : -1;
        int ageValue = gdprValue == 1 ? 1 : 0;

        // Rebuilds the ads request configuration with the age-based tags
        AdRequestConfig requestConfig = (AdRequestConfig) AdsSettings.getInstance().requestConfig;

        androidx.activity.result.k_2 builder = new androidx.activity.result.k_2();
        // The builder starts from the current configuration, so the content rating and test device
        // ids carry over into the rebuilt one.
        builder.b(requestConfig.childDirectedTag);
        builder.c(requestConfig.underAgeTag);
        String rating = requestConfig.maxAdContentRating;
        if (rating == null || "".equals(rating)) {
            builder.f = null;
        } else if ("G".equals(rating) || "PG".equals(rating) || "T".equals(rating) || "MA".equals(rating)) {
            builder.f = rating;
        } else {
            Dispatcher.warn("Invalid value passed to setMaxAdContentRating: " + rating);
        }
        List list = (List) builder.g;
        // The list is cleared before the current ids are copied, so they are not added twice.
        list.clear();
        List currentIds = requestConfig.testDeviceIds;
        if (currentIds != null) {
            list.addAll(currentIds);
        }
        // The age-based values are fed in after the copied tags; the builder fields read at
        // construction make up the new configuration.
        builder.b(ageValue);
        builder.c(gdprValue);

        AdRequestConfig builtRequestConfig = new AdRequestConfig(builder.d, builder.e, (String) builder.f, (List) builder.g);

        AdsSettings instance = AdsSettings.getInstance();
        // The swap happens under the settings lock. The service is told only when it exists and
        // the child-directed or under-age tag actually changed.
        synchronized (instance.lock) {
            AdRequestConfig previous = (AdRequestConfig) instance.requestConfig;
            instance.requestConfig = builtRequestConfig;
            if (instance.service != null) {
                int previousChildTag = previous.childDirectedTag;
                int newUnderAgeTag = builder.e;
                int newChildTag = builder.d;
                if (previous.underAgeTag != newUnderAgeTag || previousChildTag != newChildTag) {
                    try {
                        ((Store) instance.service).updateConfiguration(new ConfigurationParcel(builtRequestConfig));
                    } catch (RemoteException e) {
                        // A remote failure is logged, and the new configuration stays stored
                        // locally.
                        ErrorLogger.getInstance().log(e);
                    }
                }
            }
        }

        // AppLovin privacy flags
        AppLovinPrivacySettings.setIsAgeRestrictedUser(ageStatus.equals("True") || ageStatus.equals("Unspecified"), ContextManager.getAppContext());
        AppLovinPrivacySettings.setHasUserConsent(userConsent, ContextManager.getAppContext());

        // Initializes the Mobile Ads SDK
        MobileAds.a(ContextManager.getAppContext(), adInit);
    }

    public void loadConsentForm() {
        RequestParameters paramsBuilder = new RequestParameters();
        // As with the AppLovin flag, an unknown age counts as under the age of consent.
        paramsBuilder.underAgeOfConsent = ageStatus.equals("True") || ageStatus.equals("Unspecified");
        RequestParameters params = new RequestParameters(paramsBuilder);

        ConsentInfo consentInfo = (ConsentInfo) ((InformationProvider) LayoutBinding.from(activity).informationProvider).get();

        // The update task runs on the consent binding's executor and gets both the update callback
        // and ConsentFormCallback, which either shows the form or applies the current state.
        m_2 onUpdated = new m_2(this, 8, consentInfo);
        ConsentFormCallback callback = new ConsentFormCallback(this);

        RateBinding consentBinding = consentInfo.binding;
        ((Executor) consentBinding.executor).execute(new RequestUpdateTask(consentBinding, activity, params, onUpdated, callback));
    }
}
