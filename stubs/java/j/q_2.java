package j;

/** Stand-in for AppCompat's MenuItemImpl. */
public class q_2 {
}
