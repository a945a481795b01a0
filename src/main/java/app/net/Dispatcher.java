/*
 * Network and billing glue. dispatch sends one JSON POST per call on a fresh thread and delivers
 * one onAnswer on the main looper, carrying either the body or a failure message. f is the other
 * role and only touches owner and onConnected, so it needs an instance built with a thread.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.quavotro.ai.imagegenerator.inappbilling.BillingManager;

import app.generation.ResponseHandler;

import e2.g_2;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Kind 3 posts JSON bodies to the image API; kind 2 is the billing connection listener, which
 * runs its thread once the billing client is connected.
 */
public final class Dispatcher {
    public final Object owner;
    public final Thread onConnected;
    public final int kind;

    public Dispatcher(Object owner, int kind) {
        this(owner, null, kind);
    }

    public Dispatcher(Object owner, Thread onConnected, int kind) {
        this.owner = owner;
        this.onConnected = onConnected;
        this.kind = kind;
    }

    /** Billing setup finished: on code 0 the manager is ready and the waiting thread starts. */
    public final void f(g_2 result) {
        if (result.b == 0) {
            ((BillingManager) owner).ready = true;
            // Thread.start can run only once per thread, so each instance expects one successful
            // setup.
            onConnected.start();
        }
    }

    /**
     * Posts the body to url on a background thread and hands the answer (or the failure's
     * message) to the handler on the main thread.
     */
    public final void dispatch(JSONObject body, String url, ResponseHandler handler) {
        new Thread(() -> {
            String answer = null;
            String failure = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Error answers carry a JSON body too, which the handler reports.
                try (InputStream in = connection.getResponseCode() < 400
                        ? connection.getInputStream() : connection.getErrorStream()) {
                    // The whole body is read into memory as UTF-8 text.
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text null, so the handler still
                // gets a non-null failure to report.
                failure = String.valueOf(e.getMessage());
            }
            // Copied into final locals because the posted lambda can only capture effectively
            // final variables, and answer and failure are reassigned above.
            String result = answer;
            String error = failure;
            new Handler(Looper.getMainLooper()).post(() -> handler.onAnswer(result, error));
        }).start();
    }
}
