package compat;

/** Stand-in for a work dispatch task. */
public class DispatchTask implements Runnable {
    public DispatchTask(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
