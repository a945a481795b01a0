/** Stand-in for Firestore's ImmutableSortedSet. */
package collections;

import java.util.Collections;
import java.util.Iterator;

public class SortedKeySet {
    /**
     * Keeps no keys in this stub, unlike Firestore's ImmutableSortedSet.
     */
    public SortedKeySet insert(Object key) {
        return this;
    }

    public SortedKeySet remove(Object key) {
        return this;
    }

    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
