/** Stand-in for Room's InvalidationTracker.Observer. */
package invalidation;

public class TableObserver {
}
