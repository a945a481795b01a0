/** Stand-in for Firestore's Filter. */
package query;

public interface Condition {
}
