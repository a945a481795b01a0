package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentActivity host. */
public class a0_2 extends androidx.activity.j_2 {
}
