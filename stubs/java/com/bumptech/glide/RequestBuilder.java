/**
 * Stand-in for Glide's RequestBuilder: loads a drawable resource id, File, Uri (content, file,
 * android.resource, http), path or URL string, or Bitmap on a background thread (decoding with
 * BitmapFactory) and delivers it on the main thread to an ImageView or a target.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import options.ImageOptions;
import target.ImageTarget;

public final class RequestBuilder {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    // The latest request per view or target (main thread only), so a recycled view shows only its last load.
    private static final Map<Object, RequestBuilder> latest = new WeakHashMap<>();
    private final Class transcodeClass;
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Options are dropped in this stub; Glide merges them into the request, such as placeholders,
     * transformations and cache settings.
     */
    public RequestBuilder apply(ImageOptions options) {
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(null);
        start(view);
    }

    public void into(ImageTarget target) {
        start(target);
    }

    /**
     * Nothing is cached and images decode at full size in this stub, whereas Glide keeps memory
     * and disk caches and downsamples to the target's size.
     */
    private void start(Object target) {
        latest.put(target, this);
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Object resource;
            try {
                resource = fetch();
            } catch (Exception e) {
                resource = null;
            }
            Object result = resource;
            main.post(() -> deliver(target, result));
        });
    }

    private void deliver(Object target, Object resource) {
        if (latest.get(target) != this) {
            return;
        }
        latest.remove(target);
        if (resource instanceof Bitmap && transcodeClass == Drawable.class) {
            resource = new BitmapDrawable(context.getResources(), (Bitmap) resource);
        }
        if (target instanceof ImageView) {
            if (resource instanceof Bitmap) {
                ((ImageView) target).setImageBitmap((Bitmap) resource);
            } else {
                ((ImageView) target).setImageDrawable((Drawable) resource);
            }
        } else if (resource != null) {
            ((ImageTarget) target).onResourceReady(resource);
        } else {
            ((ImageTarget) target).onLoadFailed(null);
        }
    }

    /** Returns the Bitmap or Drawable for the model; throws when it can't be read or decoded. */
    private Object fetch() throws IOException {
        Object source = model;
        if (source instanceof Bitmap) {
            return source;
        }
        if (source instanceof Integer) {
            int id = (Integer) source;
            return transcodeClass == Bitmap.class
                    ? BitmapFactory.decodeResource(context.getResources(), id) : context.getDrawable(id);
        }
        if (source instanceof String) {
            String text = (String) source;
            source = text.contains(":") ? Uri.parse(text) : new File(text);
        }
        if (source instanceof File) {
            source = Uri.fromFile((File) source);
        }
        Uri uri = (Uri) source;
        String scheme = String.valueOf(uri.getScheme());
        InputStream in = scheme.startsWith("http")
                ? new URL(uri.toString()).openStream() : context.getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
