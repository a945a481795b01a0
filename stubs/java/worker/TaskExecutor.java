package worker;

/** Stand-in for a task executor. */
public class TaskExecutor {
    public void execute(Runnable task) {
    }
}
