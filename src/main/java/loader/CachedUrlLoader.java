/*
 * Turns a GlideUrl model into LoadData backed by HttpUrlFetcher. When a cache is supplied, equal
 * urls are looked up in its BoundedCache, so later requests reuse the first stored GlideUrl
 * instance. The network timeout comes from the decode options under the TIMEOUT key.
 */
package loader;

import app.ads.ConnectivityTask;

import cache.BoundedCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import options.DecodeKey;
import options.DecodeOptions;

import java.util.ArrayDeque;

import model.GlideUrl;
import model.LoadData;
import model.ModelCacheKey;
import model.ModelLoader;

public final class CachedUrlLoader implements ModelLoader {

    public static final DecodeKey TIMEOUT =
            DecodeKey.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ConnectivityTask modelCache;

    public CachedUrlLoader(ConnectivityTask modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Every model is accepted, but buildLoadData casts it to GlideUrl, so only GlideUrl models
        // may reach this loader.
        return true;
    }

    @Override
    public final LoadData buildLoadData(
            Object model, int width, int height, DecodeOptions options) {
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            // Reuse an equal url that is already cached, or cache this one.
            ConnectivityTask cache = modelCache;
            ModelCacheKey key = ModelCacheKey.obtain(url);
            GlideUrl cached = (GlideUrl) ((BoundedCache) cache.target).get(key);
            // After the lookup, the key goes back into the shared ModelCacheKey queue under its
            // lock, since other threads may use that queue. A separate key is obtained if the url
            // has to be stored.
            ArrayDeque queue = ModelCacheKey.QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            if (cached == null) {
                ModelCacheKey newKey = ModelCacheKey.obtain(url);
                ((BoundedCache) cache.target).put(newKey, url);
            } else {
                url = cached;
            }
        }
        // The option is unboxed to int, so a null value here would throw NullPointerException.
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }
}
