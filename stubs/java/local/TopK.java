package local;

import java.util.PriorityQueue;

/** Stand-in for Firestore's RollingSequenceNumberBuffer. */
public class TopK {
    public final PriorityQueue queue = new PriorityQueue();

    /**
     * The size is ignored here; Firestore's buffer keeps at most that many sequence numbers.
     */
    public TopK(int size) {
    }
}
