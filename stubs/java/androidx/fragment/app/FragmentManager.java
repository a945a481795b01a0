/** Stand-in for AndroidX FragmentManager (merged names). */
package androidx.fragment.app;

public class FragmentManager {
    public Object B(String tag) {
        return null;
    }

    public void x(boolean allowStateLoss) {
    }

    public void C() {
    }
}
