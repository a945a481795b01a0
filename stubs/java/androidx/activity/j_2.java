package androidx.activity;

/** Stand-in for AndroidX's ComponentActivity menu host. */
public class j_2 {
    public void invalidateMenu() {
    }

    public static void d(j_2 activity) {
    }
}
