/** Stand-in for Firestore's FirebaseFirestoreException.Code. */
package errors;

public enum StoreErrorCode {
    /**
     * Firestore's Code has many more values.
     */
    CANCELLED
}
