/** Stand-in for Glide's PreferredColorSpace. */
package options;

public enum ColorSpaceName {
    DISPLAY_P3
}
