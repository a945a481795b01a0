/** Stand-in for Glide's DecodeFormat. */
package options;

public enum DecodePreference {
    PREFER_RGB_565
}
