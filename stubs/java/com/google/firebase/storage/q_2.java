package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/** Stand-in for Firebase Storage's StorageTask: work whose outcome completes a Task. */
public abstract class q_2 {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public abstract void run();

    /** Moves to the given state; true when the task should now be started. */
    public boolean h(int state) {
        // Accepts every state change, while StorageTask refuses transitions that are not valid.
        return true;
    }

    /** continueWithTask; the continuation runs on the main thread. */
    public Task a(Executor executor, Continuation continuation) {
        return source.getTask().continueWithTask(continuation);
    }
}
