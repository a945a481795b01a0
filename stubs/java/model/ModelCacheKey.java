/** Stand-in for Glide's ModelCache.ModelKey. */
package model;

import java.util.ArrayDeque;

public class ModelCacheKey {
    public static final ArrayDeque QUEUE = new ArrayDeque();

    /**
     * Always a new key, and the url is dropped; Glide takes keys from a pool and stores the model.
     */
    public static ModelCacheKey obtain(GlideUrl url) {
        return new ModelCacheKey();
    }
}
