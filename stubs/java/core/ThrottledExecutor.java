/** Stand-in for a semaphore-limited executor. */
package core;

public class ThrottledExecutor {
    public Object semaphore;

    public void runQueued() {
    }
}
