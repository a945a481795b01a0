/** Stand-in for Glide's DiskCacheStrategy constants. */
package cache;

public final class CacheStrategies {
    public static final CacheStrategy DEFAULT_STRATEGY = new CacheStrategy();
}
