package functional;

/** Stand-in for a Firestore Function. */
public interface ValueFunction {
    Object apply(Object o);
}
