package androidx.appcompat.widget;

/** Stand-in for an AppCompat provider interface. */
public interface q_2 {
    Object get();
}
