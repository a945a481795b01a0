/** Stand-in for Firestore's DocumentReference (key plus target id). */
package local;

import model.DocKey;

public class KeyReference {
    public KeyReference(int targetId, DocKey key) {
    }
}
