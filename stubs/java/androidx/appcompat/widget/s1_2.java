package androidx.appcompat.widget;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuItemHoverListener. */
public interface s1_2 {
    void d(j.o_2 menu, MenuItem item);

    void k(j.o_2 menu, j.q_2 item);
}
