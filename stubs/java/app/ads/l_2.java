package app.ads;

/** Stand-in for an ad mediation component (merged library code). */
public class l_2 {
    public l_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
    }
}
