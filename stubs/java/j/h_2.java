package j;

/** Stand-in for an AppCompat cascading menu entry. */
public class h_2 {
    public o_2 b;
}
