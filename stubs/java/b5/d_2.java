package b5;

/** Stand-in for Play services' ApiException. */
public class d_2 extends Exception {
    public d_2 c;
    public int d;
}
