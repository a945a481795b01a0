package n2;

/** Stand-in for a Glide component wrapper. */
public class f_2 {
    public f_2(Object owner) {
    }
}
