package androidx.activity;

/** Stand-in for an AndroidX activity task. */
public class p_2 {
    public void b() {
    }
}
