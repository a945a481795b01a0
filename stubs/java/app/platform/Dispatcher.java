/** Stand-in for the ads SDK's client logger. */
package app.platform;

public class Dispatcher {
    public static void log(String message) {
    }
}
