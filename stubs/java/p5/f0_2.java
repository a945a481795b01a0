package p5;

/** Stand-in for a Play services provider. */
public class f0_2 {
    public Object a() {
        return null;
    }
}
