/** Stand-in for Firestore's FirestoreClient. */
package core;

public class ClientCore {
    public Object syncEngine;
}
