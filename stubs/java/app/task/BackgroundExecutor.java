/** Stand-in for a library background executor. */
package app.task;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
