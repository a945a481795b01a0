/*
 * Callback bridge that parses one answer body and calls one method of the GenerationCallback, or
 * onError when the body is missing or unreadable. For kinds 0 and 1, an answer that succeeded or
 * is still running also raises a usage counter in the manager's preferences.
 */
package app.generation;

import com.quavotro.ai.imagegenerator.managers.RequestManager;

import generation.GenerationCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns an answer of the image API into calls on the request's callback. Kind 0 is text-to-image,
 * 1 image-to-image and 2 fetching a result. Answers are JSON objects:
 * {"status":"processing","id":task id,"eta":"2.5"} (seconds),
 * {"status":"success","id":task id,"output":[image URLs]} or {"status":"error","message":text}.
 */
public final class ResponseHandler {
    public final RequestManager manager;
    public final GenerationCallback callback;
    public final int kind;

    public ResponseHandler(RequestManager manager, GenerationCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    /** Runs on the main thread with the answer, or with null and the failure's message. */
    public final void onAnswer(String body, String failure) {
        if (body == null) {
            callback.onError(failure);
            return;
        }
        try {
            JSONObject answer = new JSONObject(body);
            String status = answer.getString("status");
            // An error answer returns here, before the counter, so failed requests are not
            // counted.
            if (status.equals("error")) {
                callback.onError(answer.getString("message"));
                return;
            }
            if (status.equals("success")) {
                JSONArray output = answer.getJSONArray("output");
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < output.length(); i++) {
                    urls.add(output.getString(i));
                }
                callback.onImagesGenerated(urls);
            } else {
                // Any status other than error or success, not only processing, counts as still
                // running; a missing id or eta throws JSONException and ends in onError.
                callback.onResult(answer.getString("id"), answer.getString("eta"));
            }
            // The stored default is 1, so the first counted answer writes 2, and a stored 5
            // becomes 6.
            if (kind != 2) {
                // Each accepted request raises the usage count that buildRequestInfo sends.
                manager.prefsEditor.putInt("970LHtdsCL", manager.prefs.getInt("970LHtdsCL", 1) + 1).apply();
            }
        } catch (JSONException e) {
            // Covers malformed JSON and missing keys alike; the parser's message becomes the error
            // text.
            callback.onError(e.getMessage());
        }
    }
}
