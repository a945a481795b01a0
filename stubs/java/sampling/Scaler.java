/** Stand-in for Glide's DownsampleStrategy: keeps the source size. */
package sampling;

import options.DecodeKey;

public class Scaler {
    public static final DecodeKey<Scaler> KEY = DecodeKey.of(new Scaler(), "DownsampleStrategy");

    public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return 1f;
    }
}
