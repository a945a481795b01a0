/** Stand-in for a merged Fragment animation-end callback. */
package androidx.fragment.app;

public class g_2 {
    public void a() {
    }
}
