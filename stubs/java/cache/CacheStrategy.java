/** Stand-in for Glide's DiskCacheStrategy. */
package cache;

public class CacheStrategy {
}
