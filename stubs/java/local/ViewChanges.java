/** Stand-in for Firestore's LocalViewChanges. */
package local;

import collections.SortedKeySet;

public class ViewChanges {
    public int targetId;
    public boolean fromCache;
    public SortedKeySet added;
    public SortedKeySet removed;
}
