package functional;

import java.util.concurrent.Executor;

/** Stand-in for a Firebase executor. */
public class SimpleExecutor implements Executor {
    public SimpleExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
