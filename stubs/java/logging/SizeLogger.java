/** Stand-in for Glide's decode size logging. */
package logging;

import android.util.Size;

public final class SizeLogger {
    public static void logSize(Size size) {
    }

    public static void logDetails(Size size) {
    }
}
