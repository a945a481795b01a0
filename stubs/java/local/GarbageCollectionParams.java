package local;

/** Stand-in for Firestore's garbage collection parameters. */
public class GarbageCollectionParams {
}
