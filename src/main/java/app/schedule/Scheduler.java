/*
 * instance() hands every caller the one INSTANCE built when the class loads; start has an empty
 * body, so repeated calls change nothing.
 */
package app.schedule;

/**
 * Process-wide scheduler that the application starts. No job of the app is scheduled through
 * it, so starting it does nothing.
 */
public final class Scheduler {
	public static final Scheduler INSTANCE = new Scheduler();

	public static Scheduler instance() {
		return INSTANCE;
	}

	public final void start() {
	}
}
