package com.google.firebase.storage;

/** Stand-in for the runnable that starts a Firebase Storage task. */
public class i_2 implements Runnable {
    public final q_2 task;

    public i_2(q_2 task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
