package q2;

/** Stand-in for a Glide model loader. */
public class a_2 implements p2.t_2 {
    public a_2(Object factory) {
    }
}
