/** Stand-in for Crashlytics' CurrentTimeProvider. */
package app.time;

public class Clock {
}
