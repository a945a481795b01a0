/*
 * Builds JSON bodies for three remote calls: text-to-image, image-to-image, and fetching a result
 * by task id. Each body goes through a Dispatcher with a ResponseHandler in mode 0, 1 or 2. Field
 * names come from the native getKey by index through keyFor, and the URLs and the appended
 * negative prompt also come from native methods. Every call first requires apiKeyProvider to hold
 * a secret, and the constructor starts loading one through CloudFirestoreManager when it is
 * missing. buildRequestInfo adds app, premium, usage, locale and stored token values to the two
 * generation requests.
 */
package com.quavotro.ai.imagegenerator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavotro.ai.imagegenerator.firebase.CloudFirestoreManager;

import app.task.ApiClients;

import app.notify.PrefsHolder;

import java.util.Locale;

import generation.GenerationCallback;
import app.generation.ResponseHandler;

import app.prefs.SecretStore;
import app.prefs.FlagPrefs;

import org.json.JSONObject;

import app.net.Dispatcher;

import app.effects.ImageEffectTask;

import logging.ErrorLogger;

public class RequestManager{

    public final Context context;
    public final Dispatcher requester;
    public final FlagPrefs premiumChecker;
    public final SecretStore apiKeyProvider;
    public final PrefsHolder fcmStore;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Captured once, so buildRequestInfo reports the default locale as it was at construction.
     */
    public final Locale locale = Locale.getDefault();

    public RequestManager(Context context) {
        this.context = context;
        premiumChecker = new FlagPrefs(context);
        fcmStore = new PrefsHolder(context);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("ZiKEfTdes0", 0);
        prefsEditor = prefs.edit();
        requester = new Dispatcher(context,3);
        apiKeyProvider = new SecretStore(context);
        // Requests made while no secret is stored end early with onError.
        if (!apiKeyProvider.hasSecret()){
            new CloudFirestoreManager().loadApiKey(new ImageEffectTask(this,16));
        }
    }

    public final void requestTextToImage(String prompt, String negativePrompt, int numberOfImages, String aspectRatio, boolean enhancePrompt, float denoisingSteps, float guidanceScale, GenerationCallback callback) {
        // On a missing secret the callback gets onError and nothing is sent.
        if (!apiKeyProvider.hasSecret()) {
            callback.onError("error getting Api key");
            return;
        }
        // Unknown resolutions fall back to 512x512
        int imageWidth = 512;
        int imageHeight = 512;
        // A null aspectRatio throws NullPointerException from the String switch. For example,
        // 1024x576 gives width 1024 and height 576.
        switch (aspectRatio){
            case "768x1024":
                imageWidth = 768;
                imageHeight = 1024;
                break;
            case "1024x768":
                imageWidth = 1024;
                imageHeight = 768;
                break;
            case "576x1024":
                imageWidth = 576;
                imageHeight = 1024;
                break;
            case "1024x576":
                imageWidth = 1024;
                imageHeight = 576;
                break;
        }
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(keyFor(this, 0),apiKeyProvider.readSecret());
            jsonData.put(keyFor(this, 1), prompt);
            // The app's own negative prompt is appended directly, with no separator added here.
            String fullNegativePrompt = negativePrompt + getNegativePrompt();
            jsonData.put(keyFor(this, 2), fullNegativePrompt);
            jsonData.put(keyFor(this, 3), imageWidth);
            jsonData.put(keyFor(this, 4), imageHeight);
            jsonData.put(keyFor(this, 5), numberOfImages);
            // JSONObject has no float overload, so the float is put as a double.
            jsonData.put(keyFor(this, 6), denoisingSteps);
            // Android's JSONObject.put removes the key when the value is null, so keys 7 and 10
            // are absent from the body.
            jsonData.put(keyFor(this, 7), null);
            jsonData.put(keyFor(this, 21), enhancePrompt ? "yes" : "no");
            // A float widens to the nearest double: 7.5f stays 7.5, while 0.1f becomes
            // 0.10000000149011612.
            jsonData.put(keyFor(this, 8), guidanceScale);
            jsonData.put(keyFor(this, 9), "yes");
            jsonData.put(keyFor(this, 10), null);
            // Stored as a string, so the request info arrives as escaped JSON text inside this
            // field.
            jsonData.put(keyFor(this, 11), buildRequestInfo());
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        String textToImageApiUrl = getTextToImageApiUrl();
        ResponseHandler responseHandler = new ResponseHandler(this,callback,0);
        requester.dispatch(jsonData,textToImageApiUrl,responseHandler);
    }

    public final void requestImageToImage(String sourceImageLink, String prompt, String negativePrompt, int numberOfImages, String aspectRatio, boolean enhancePrompt, float promptStrength, float denoisingSteps, float guidanceScale, GenerationCallback callback) {
        // Same flow as requestTextToImage; a build failure is also logged here.
        if (!apiKeyProvider.hasSecret()) {
            callback.onError("Error getting Api key");
            return;
        }
        // Unknown resolutions fall back to 512x512
        int imageWidth = 512;
        int imageHeight = 512;
        switch (aspectRatio){
            case "768x1024":
                imageWidth = 768;
                imageHeight = 1024;
                break;
            case "1024x768":
                imageWidth = 1024;
                imageHeight = 768;
                break;
            case "576x1024":
                imageWidth = 576;
                imageHeight = 1024;
                break;
            case "1024x576":
                imageWidth = 1024;
                imageHeight = 576;
                break;
        }
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(keyFor(this, 0),apiKeyProvider.readSecret());
            jsonData.put(keyFor(this, 1), prompt);
            String fullNegativePrompt = negativePrompt + getNegativePrompt();
            jsonData.put(keyFor(this, 2), fullNegativePrompt);
            // Image-to-image adds the source image link under key 14 and the prompt strength under
            // key 15. Other fields match text-to-image.
            jsonData.put(keyFor(this, 14), sourceImageLink);
            jsonData.put(keyFor(this, 3), imageWidth);
            jsonData.put(keyFor(this, 4), imageHeight);
            jsonData.put(keyFor(this, 5), numberOfImages);
            jsonData.put(keyFor(this, 6), denoisingSteps);
            jsonData.put(keyFor(this, 7), null);
            jsonData.put(keyFor(this, 21), enhancePrompt ? "yes" : "no");
            jsonData.put(keyFor(this, 8), guidanceScale);
            jsonData.put(keyFor(this, 15), promptStrength);
            jsonData.put(keyFor(this, 9), "yes");
            jsonData.put(keyFor(this, 10), null);
            jsonData.put(keyFor(this, 11), buildRequestInfo());
        } catch (Exception e) {
            callback.onError(e.getMessage());
            ErrorLogger.getInstance().log(e);
        }
        String imageToImageApiUrl = getImageToImageApiUrl();
        ResponseHandler responseHandler = new ResponseHandler(this,callback,1);
        requester.dispatch(jsonData,imageToImageApiUrl,responseHandler);
    }

    public final void fetchResult(String taskId, ApiClients callback) {
        if (!apiKeyProvider.hasSecret()) {
            callback.onError("error getting Api key");
            return;
        }
        // The body holds only the secret; the task id travels in the URL.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(keyFor(this, 0),apiKeyProvider.readSecret());
        } catch (Exception e) {
            callback.onError(e.getMessage());
            ErrorLogger.getInstance().log(e);
        }
        // taskId is appended with no separator, so a null taskId appends the text null.
        String url = getFetchResultApiUrl() + taskId;
        ResponseHandler responseHandler = new ResponseHandler(this,callback,2);
        requester.dispatch(jsonData,url,responseHandler);
    }

    public final String buildRequestInfo() {
        // Each field sits in its own try, so a failing value is logged and the rest are still
        // added.
        JSONObject requestInfo = new JSONObject();
        try {
            requestInfo.put("app", context.getPackageName());
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            // A null Boolean from isFlagSet would throw on booleanValue and skip only this field.
            requestInfo.put("isPremium", premiumChecker.isFlagSet().booleanValue());
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            // Defaults to 1 when no count is stored.
            requestInfo.put("total_usage", this.prefs.getInt("970LHtdsCL", 1));
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            requestInfo.put("language", locale.getLanguage());
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            requestInfo.put("country", locale.getCountry());
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            // Both token fields fall back to the literal string Null, not JSON null, when nothing
            // is stored.
            requestInfo.put("FDI", fcmStore.prefs.getString("2tWpHmba5I", "Null"));
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
        try {
            requestInfo.put("fcm_token", fcmStore.prefs.getString("LTA0N1Pa3m", "Null"));
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }

        return requestInfo.toString();
    }

    /**
     * Static bridges let callers holding a RequestManager reach the private natives getKey and
     * decryptString.
     */
    public static String keyFor(RequestManager requester, int index) {
        return requester.getKey(index);
    }

    public static String decryptFor(RequestManager requester, byte[] data) {
        return requester.decryptString(data);
    }

    private native String getKey(int index);
    private native String getNegativePrompt();
    private native String getTextToImageApiUrl();
    private native String getImageToImageApiUrl();
    private native String getFetchResultApiUrl();
    private native String decryptString(byte[] data);

    static {
        // Loads the native library backing the six private natives at class initialization.
        System.loadLibrary("imagegenerator");
    }
}
