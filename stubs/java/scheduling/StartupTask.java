/** Stand-in for the transport runtime's WorkInitializer. */
package scheduling;

import java.util.concurrent.Executor;

import events.EventRepository;
import sync.Guard;

public class StartupTask {
    public StartupTask(Executor executor, EventRepository store, JobScheduler scheduler, Guard guard) {
    }
}
