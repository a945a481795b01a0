package platform;

/** Stand-in for AdMob's client logger. */
public class Dispatcher {
    public static void warn(String message) {
    }
}
