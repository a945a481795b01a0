/** Stand-in for Glide's Downsampler options. */
package sampling;

import options.ColorSpaceName;
import options.DecodeKey;
import options.DecodePreference;

public final class DecodeKeys {
    /**
     * Defaults to null here, while Glide's Downsampler.DECODE_FORMAT defaults to
     * DecodeFormat.DEFAULT.
     */
    public static final DecodeKey<DecodePreference> PREFERENCE = DecodeKey.of(null, "DecodeFormat");
    public static final DecodeKey<Boolean> ALLOW_HARDWARE = DecodeKey.of(false, "AllowHardwareDecode");
    public static final DecodeKey<ColorSpaceName> COLOR_SPACE = DecodeKey.of(null, "PreferredColorSpace");
}
