/** Stand-in for Play Integrity's worker thread. */
package app.integrity;

public class WorkerThread extends Thread {
    public WorkerThread(String name) {
        super(name);
    }
}
