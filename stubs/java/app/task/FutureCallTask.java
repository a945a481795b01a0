/** Stand-in for a callable's future wrapper. */
package app.task;

public class FutureCallTask {
    public Object future;

    public void setException(Exception exception) {
    }
}
