package androidx.activity;

/** Stand-in for an AndroidX activity task. */
public class k_2 {
    public static void a(k_2 task) {
    }
}
