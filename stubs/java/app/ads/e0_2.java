package app.ads;

/** Stand-in for an ad mediation component (merged library code). */
public class e0_2 {
    public e0_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
    }
}
