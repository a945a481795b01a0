package collections;

/** Stand-in for Firestore's ImmutableSortedMap. */
public class KeyedMap {
    /**
     * Always null in this stub; Firestore's ImmutableSortedMap returns the stored value.
     */
    public Object get(Object key) {
        return null;
    }
}
