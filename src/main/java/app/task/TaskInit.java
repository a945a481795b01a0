/*
 * Static hook with an empty body, so calling it any number of times has no effect.
 */
package app.task;

/**
 * Start-up step of the application. Nothing in the app depends on work done here, so it does
 * nothing.
 */
public final class TaskInit {
	public static void init() {
	}
}
