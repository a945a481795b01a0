package c0;

/** Stand-in for AndroidX core's font info. */
public class g_2 {
    public int b;
    public boolean c;
}
