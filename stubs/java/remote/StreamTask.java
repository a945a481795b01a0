package remote;

/** Stand-in for a Firestore stream task. */
public class StreamTask implements Runnable {
    public StreamTask(AbstractStream stream, int kind) {
    }

    @Override
    public void run() {
    }
}
