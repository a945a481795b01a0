/** Stand-in for AbstractResolvableFuture and its atomic helper. */
package futures;

public class ResolvableFutureBase {
    public static final Object NULL_VALUE = new Object();
    public static final ResolvableFutureBase HELPER = new ResolvableFutureBase();

    public boolean casValue(Object future, Object expect, Object update) {
        // Never swaps, while the library helper compares and sets the future's value atomically.
        return false;
    }

    public static void complete(Object future) {
    }
}
