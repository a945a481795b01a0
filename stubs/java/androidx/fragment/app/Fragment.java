package androidx.fragment.app;

/** Stand-in for AndroidX's Fragment. */
public class Fragment {
}
