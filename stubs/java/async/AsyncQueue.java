package async;

import timer.DelayedTask;

/** Stand-in for Firestore's AsyncQueue. */
public class AsyncQueue {
    public DelayedTask enqueueAfterDelay(TimerId timerId, long delay, Runnable task) {
        // Never runs task and returns null; Firestore schedules it after delay.
        return null;
    }

    public void verifyIsCurrentThread() {
    }
}
