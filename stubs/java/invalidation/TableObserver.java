/** Stand-in for Room's InvalidationTracker.Observer. */
package invalidation;

import java.util.Set;

public class TableObserver {
    /** True for the observer that forwards this instance's changes to other instances. */
    public boolean isRemote() {
        return false;
    }

    /**
     * Does nothing here; in Room this method is abstract and each observer supplies it.
     */
    public void onInvalidated(Set<String> tables) {
    }
}
