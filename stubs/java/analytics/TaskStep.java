/** Stand-in for Crashlytics' report-sending success continuation. */
package analytics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class TaskStep implements SuccessContinuation {
    public Object controller;
    public Object pendingTask;

    public TaskStep(Object owner, int kind, Executor executor) {
    }

    @Override
    public Task then(Object result) {
        return null;
    }
}
