/** Stand-in for the measurement script value converter. */
package common;

import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.n_2;

public final class Values {
    public static n_2 convert(f3_2 filter) {
        return n_2.g0;
    }
}
