package functional;

/** Stand-in for a Firestore Supplier. */
public interface ValueSupplier {
    Object get();
}
