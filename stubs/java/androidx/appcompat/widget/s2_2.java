package androidx.appcompat.widget;

/** Stand-in for an AppCompat widget callback interface. */
public interface s2_2 {
}
