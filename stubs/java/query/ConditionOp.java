/** Stand-in for Firestore's FieldFilter.Operator. */
package query;

public enum ConditionOp {
    ARRAY_CONTAINS, ARRAY_CONTAINS_ANY
}
