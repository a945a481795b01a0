package local;

/** Stand-in for Firestore's garbage collection results. */
public class GarbageCollectionResults {
}
