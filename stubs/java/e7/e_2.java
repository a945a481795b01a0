package e7;

/** Stand-in for a value wrapper. */
public class e_2 {
    public e_2(h_2 value) {
    }
}
