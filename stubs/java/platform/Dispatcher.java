package platform;

import com.google.android.gms.internal.ads.w41;

/** Stand-in for AdMob's client logger. */
public class Dispatcher {
    public static w41 errorHandler;

    public static void warn(String message) {
    }
}
