package p2;

/** Stand-in for a Glide model loader factory. */
public class c0_2 {
    public static c0_2 a;
}
