/** Stand-in for Room's ObserverWrapper. */
package invalidation;

public class ObserverState {
}
