/*
 * Sizes and counts always return 0, and visits and removals do nothing, unlike Firestore's
 * LruDelegate, which measures, walks and deletes stored data.
 */
package local;

import android.util.SparseArray;

/** Stand-in for Firestore's LruDelegate. */
public class GcDelegate {
    public long size() {
        return 0;
    }

    public long count() {
        return 0;
    }

    public void forEachTarget(Visitor visitor) {
    }

    public void forEachSequence(Visitor visitor) {
    }

    public int removeTargets(long upperBound, SparseArray activeTargets) {
        return 0;
    }

    public int removeDocuments(long upperBound) {
        return 0;
    }
}
