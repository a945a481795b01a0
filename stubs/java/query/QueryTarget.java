/** Stand-in for Firestore's Target. */
package query;

import java.util.List;

public class QueryTarget {
    public String collectionGroup;
    public List filters;
    public Object orderBy;
    public Path path;

    /** Stand-in for Firestore's ResourcePath. */
    public static class Path {
        public String lastSegment() {
            // Returns null here; Firestore's ResourcePath returns its last segment.
            return null;
        }
    }
}
