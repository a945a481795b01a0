/** Stand-in for Firestore's DocumentKey. */
package model;

import collections.SortedKeySet;

public class DocKey {
    public static final SortedKeySet EMPTY_SET = new SortedKeySet();
}
