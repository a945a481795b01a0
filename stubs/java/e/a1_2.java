package e;

import android.view.Window;

/** Stand-in for AppCompat's toolbar action bar. */
public class a1_2 {
    public Window.Callback b;
}
