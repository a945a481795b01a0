package p2;

import android.content.res.Resources;

/** Stand-in for Glide's ResourceLoader. */
public class x_2 implements t_2 {
    public x_2(Resources resources, c0_2 factory) {
    }
}
