package e5;

/** Stand-in for a Play services client. */
public class d_2 extends c5.e_2 implements c5.i_2 {
}
