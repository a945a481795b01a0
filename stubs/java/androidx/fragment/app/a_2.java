/** Stand-in for AndroidX BackStackRecord (merged name). */
package androidx.fragment.app;

public class a_2 {
    public a_2(FragmentManager manager) {
    }

    public void e(int containerId, Object fragment, String tag, int op) {
    }

    public void d(boolean allowStateLoss) {
    }
}
