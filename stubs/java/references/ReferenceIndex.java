/** Stand-in for Firestore's ReferenceSet. */
package references;

import collections.SortedKeySet;

public class ReferenceIndex {
    public SortedKeySet byKey;
    public SortedKeySet byTarget;
}
