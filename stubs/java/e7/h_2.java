package e7;

/** Stand-in for a provided value. */
public class h_2 {
}
