package timer;

/** Stand-in for Firestore's AsyncQueue delayed task. */
public class DelayedTask {
    public Object queue;
    public Object future;
    public Object task;

    public void markDone() {
    }
}
