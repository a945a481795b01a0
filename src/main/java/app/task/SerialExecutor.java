/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute wraps
 * each runnable in a TaskDispatcher, queues it, and submits work only when nothing is active. The
 * wrapper runs the task and then calls scheduleNext in a finally block, which polls the next
 * wrapper and hands it to the delegate. A failing task therefore never stalls the queue. All
 * access to tasks and active goes through lock.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Always 0 from the only constructor, so the case 0 branches are the ones taken; that branch
     * wraps tasks as kind 0 and the other as kind 3, and both kinds run the task and then call
     * scheduleNext.
     */
    public final int mode;
    public final Object lock;
    public final Executor delegate;
    /**
     * The wrapper last handed to the delegate, or null once the queue has drained; a null here
     * tells execute that it must start the chain itself.
     */
    public Runnable active;
    public final ArrayDeque tasks;

    public SerialExecutor(BackgroundExecutor backgroundExecutor) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = backgroundExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                Object object = this.lock;
                TaskDispatcher taskDispatcher = new TaskDispatcher(this, runnable);
                synchronized (object) {
                    this.tasks.offer((Object)taskDispatcher);
                    // While a task is active, its finally block will pull this one, so submitting
                    // here too would let two tasks run at once.
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
                break;
            }
            case 0: {
                Object object = this.lock;
                TaskDispatcher taskDispatcher = new TaskDispatcher(this, (int)0, runnable);
                synchronized (object) {
                    this.tasks.add((Object)taskDispatcher);
                    // Same rule as the other branch: at most one wrapper is with the delegate at
                    // any time.
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
            }
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            default: {
                this.runNext();
                break;
            }
            case 0: {
                Object object = this.lock;
                // Java monitors are reentrant, so taking the lock again while execute already
                // holds it does not block.
                synchronized (object) {
                    Runnable runnable;
                    // On an empty queue poll returns null, which resets active so that the next
                    // execute call restarts the chain.
                    this.active = runnable = (Runnable)this.tasks.poll();
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Runnable runnable;
            this.active = runnable = (Runnable)this.tasks.poll();
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }
}
