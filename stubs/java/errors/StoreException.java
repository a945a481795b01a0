/** Stand-in for FirebaseFirestoreException. */
package errors;

public class StoreException extends Exception {
    public StoreException(String message, StoreErrorCode code) {
        // Drops the code, while FirebaseFirestoreException keeps it for getCode.
        super(message);
    }
}
