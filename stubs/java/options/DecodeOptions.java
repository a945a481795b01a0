/** Stand-in for Glide's Options: every key reads its default. */
package options;

public class DecodeOptions {
    public <T> T get(DecodeKey<T> key) {
        return key.defaultValue;
    }
}
