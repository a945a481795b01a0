/** Stand-in for Firestore's FieldFilter. */
package query;

public class FieldCondition implements Condition {
    public Object field;
    public ConditionOp operator;

    public boolean isInequality() {
        // Always false here; Firestore's FieldFilter is true for range and not-equal operators.
        return false;
    }
}
