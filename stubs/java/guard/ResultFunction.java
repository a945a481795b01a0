package guard;

/** Stand-in for the transport SynchronizationGuard.CriticalSection. */
public interface ResultFunction {
    Object execute();
}
