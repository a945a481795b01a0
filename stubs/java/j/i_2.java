package j;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppCompat's CascadingMenuPopup. */
public class i_2 {
    public Handler i;
    public final List k = new ArrayList();
}
