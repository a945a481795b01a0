/** Stand-in for Firebase Auth's User (a uid). */
package auth;

public class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
