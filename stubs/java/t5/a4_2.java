package t5;

/** Stand-in for a measurement service component. */
public class a4_2 {
    public f2_2 n;

    public a4_2 H() {
        return null;
    }

    public void x(Runnable task) {
    }
}
