/** Stand-in for a ResolvableFuture. */
package concurrent;

public class CallFuture {
}
