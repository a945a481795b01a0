package backfill;

import timer.DelayedTask;

/** Stand-in for Firestore's index backfill scheduler. */
public class BackfillScheduler {
    public Object backfiller;
    public Object queue;
    public DelayedTask task;
}
