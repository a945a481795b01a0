package j;

/** Stand-in for AppCompat's MenuBuilder. */
public class o_2 {
}
