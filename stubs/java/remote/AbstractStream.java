package remote;

import async.AsyncQueue;
import async.TimerId;

import timer.DelayedTask;

/** Stand-in for Firestore's AbstractStream. */
public class AbstractStream {
    public static long healthCheckInterval;
    public Reader state;
    public AbstractStream backoff;
    public DelayedTask healthCheck;
    public TimerId healthTimerId;
    public AsyncQueue queue;

    public void reset() {
    }
}
