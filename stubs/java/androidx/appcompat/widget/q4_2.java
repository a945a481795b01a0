package androidx.appcompat.widget;

/** Stand-in for a merged Firebase holder type. */
public class q4_2 {
    public Object g;
}
