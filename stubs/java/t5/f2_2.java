package t5;

/** Stand-in for the measurement service. */
public class f2_2 {
    public String d;
    public m1_2 k;

    public static void h(m1_2 log) {
    }
}
