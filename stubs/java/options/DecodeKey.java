/** Stand-in for Glide's Option: a key with a default value. */
package options;

public final class DecodeKey<T> {
    final T defaultValue;

    private DecodeKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The key string is dropped here; Glide's Option keeps it and is compared by it.
     */
    public static <T> DecodeKey<T> of(T defaultValue, String key) {
        return new DecodeKey<>(defaultValue);
    }
}
