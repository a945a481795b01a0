/*
 * Configures an ImageDecoder once the image header is known. The constructor copies the requested
 * size and decode options and takes the shared DecoderSettings instance. ImageDecoder calls
 * onHeaderDecoded before decoding pixels, and it picks a hardware or software allocator, an
 * optional RGB_565 preference, a target size computed by the Scaler and, when one was asked for, a
 * target color space.
 */
package image.decode;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import options.ColorSpaceName;
import options.DecodeOptions;
import options.DecodePreference;

import compat.ImageDecoderHelper;

import logging.SizeLogger;

import sampling.DecodeKeys;
import sampling.DecoderSettings;
import sampling.Scaler;

public final class TargetSizeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final DecodePreference preference;
    public final int requestedWidth;
    public final int requestedHeight;
    public final ColorSpaceName colorSpace;
    public final Scaler scaler;
    public final DecoderSettings settings;
    public final boolean allowHardware;

    public TargetSizeListener(int width, int height, DecodeOptions options) {
        // Lazily create the shared settings instance
        if (DecoderSettings.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating and assigning their own instance.
            synchronized (DecoderSettings.class) {
                if (DecoderSettings.instance == null) {
                    DecoderSettings.instance = new DecoderSettings();
                }
            }
        }
        settings = DecoderSettings.instance;
        requestedWidth = width;
        requestedHeight = height;
        preference = options.get(DecodeKeys.PREFERENCE);
        scaler = options.get(Scaler.KEY);
        // A missing entry counts as false; without the null check, unboxing a null Boolean would
        // throw.
        allowHardware = options.get(DecodeKeys.ALLOW_HARDWARE) != null &&
                options.get(DecodeKeys.ALLOW_HARDWARE);
        colorSpace = options.get(DecodeKeys.COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder,
                                ImageDecoder.ImageInfo info,
                                ImageDecoder.Source source) {
        // The shared settings decide the allocator from the requested dimensions, which can still
        // be the Integer.MIN_VALUE marker at this point.
        if (settings.canUseHardware(requestedWidth, requestedHeight, allowHardware, false)) {
            ImageDecoderHelper.useHardwareAllocator(decoder);
        } else {
            ImageDecoderHelper.useSoftwareAllocator(decoder);
        }

        if (preference == DecodePreference.PREFER_RGB_565) {
            ImageDecoderHelper.preferRgb565(decoder);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());

        Size size = info.getSize();
        // Integer.MIN_VALUE on either axis means keep the source size on that axis; e.g. a
        // 4000x3000 source with 1000 by MIN_VALUE requested hands 1000x3000 to the scaler.
        int width = requestedWidth == Integer.MIN_VALUE ?
                size.getWidth() : requestedWidth;
        int height = requestedHeight == Integer.MIN_VALUE ?
                size.getHeight() : requestedHeight;

        // One factor is applied to both axes, so the aspect ratio is kept; with a factor of 0.25
        // the 4000x3000 source becomes a 1000x750 target, each side rounded to the nearest pixel.
        float scale = scaler.computeScale(size.getWidth(), size.getHeight(), width, height);
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(size.getHeight() * scale);

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            SizeLogger.logSize(size);
            SizeLogger.logDetails(size);
        }

        // Decoder settings have to be made inside this callback, because the decoder applies them
        // once the callback returns.
        decoder.setTargetSize(scaledWidth, scaledHeight);

        // With no color space in the options, the decoder keeps its own default.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is chosen only when it was requested and the source reports a
                // wide-gamut color space; every other case, including a source with no color
                // space, gets sRGB.
                boolean wideGamut =
                        colorSpace == ColorSpaceName.DISPLAY_P3
                                && info.getColorSpace() != null
                                && info.getColorSpace().isWideGamut();
                decoder.setTargetColorSpace(
                        android.graphics.ColorSpace.get(
                                wideGamut
                                        ? android.graphics.ColorSpace.Named.DISPLAY_P3
                                        : android.graphics.ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(
                        android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB));
            }
        }
    }

}
