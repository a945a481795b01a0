/** Stand-in for AndroidX FragmentActivity: a framework Activity. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // Always null here; AndroidX's FragmentActivity returns its FragmentManager.
        return null;
    }
}
