package e5;

import com.google.android.gms.internal.ads.s9_2;

/** Stand-in for a Play services service proxy. */
public class a_2 extends s9_2 {
    public a_2() {
        super(null, null, 0);
    }
}
