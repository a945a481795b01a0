/** Stand-in for Glide's RequestOptions. */
package options;

import cache.CacheStrategy;

public class ImageOptions {
    public ImageOptions withCacheStrategy(CacheStrategy strategy) {
        // Returns itself unchanged; Glide's RequestOptions stores the strategy.
        return this;
    }
}
