/** Stand-in for Glide's HardwareConfigState: never uses hardware bitmaps. */
package sampling;

public final class DecoderSettings {
    public static volatile DecoderSettings instance;

    public boolean canUseHardware(int width, int height, boolean allowHardware, boolean isExifOrientationRequired) {
        return false;
    }
}
