package p5;

import android.app.Application;

/** Stand-in for a Play services component. */
public class q_2 {
    public q_2(Application application) {
    }
}
