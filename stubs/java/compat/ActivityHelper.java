package compat;

/** Stand-in for AndroidX core's ActivityCompat lock holder. */
public class ActivityHelper {
    public static final Object lock = new Object();
}
