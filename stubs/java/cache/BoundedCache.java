/** Stand-in for Glide's LruCache. */
package cache;

public class BoundedCache {
    /**
     * get always gives null and put keeps nothing in this stub, unlike Glide's LruCache, which
     * stores entries.
     */
    public Object get(Object key) {
        return null;
    }

    public void put(Object key, Object value) {
    }
}
