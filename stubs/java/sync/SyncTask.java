package sync;

/** Stand-in for a sync scheduler. */
public class SyncTask {
    public void schedule(boolean now) {
    }
}
