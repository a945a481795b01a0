package common;

/** Stand-in for a Firebase result type. */
public class TaskResult {
    public Object attach(Writer writer, Callback callback) {
        return null;
    }
}
