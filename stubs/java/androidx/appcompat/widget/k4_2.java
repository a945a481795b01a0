package androidx.appcompat.widget;

/** Stand-in for AppCompat's Toolbar menu item click listener. */
public interface k4_2 {
}
