package local;

/** Stand-in for Firestore's MutationQueue. */
public interface MutationQueue {
}
