package work;

/** Stand-in for a pending work item. */
public class PendingWork {
    public void execute() {
    }
}
