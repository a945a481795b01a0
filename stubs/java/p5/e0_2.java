package p5;

/** Stand-in for a Play services provider interface. */
public interface e0_2 {
    Object a();
}
