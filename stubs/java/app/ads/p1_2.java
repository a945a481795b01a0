package app.ads;

/** Stand-in for an ad mediation context source (merged library code). */
public class p1_2 {
    public Object a() {
        return null;
    }
}
