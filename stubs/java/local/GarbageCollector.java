package local;

/** Stand-in for Firestore's LRU garbage collector. */
public class GarbageCollector {
    public SQLitePersistence persistence;
}
