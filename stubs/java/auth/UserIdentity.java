/** Stand-in for Firestore's auth User. */
package auth;

public class UserIdentity {
    public String uid;
}
