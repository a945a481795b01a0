/** Stand-in for Firestore's FieldIndex.Segment. */
package index;

public class IndexSegment {
    public Object fieldPath;
    public int kind;
}
