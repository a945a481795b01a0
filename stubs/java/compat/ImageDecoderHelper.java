/** Stand-in for Glide's ImageDecoder setup calls. */
package compat;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
    public static void preferRgb565(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
