package kotlinx.coroutines;

/** Stand-in for kotlinx.coroutines' CoroutineExceptionHandler. */
public interface CoroutineExceptionHandler {
}
