package review;

import android.app.Activity;

/** Stand-in for the Play review flow request: the activity to run it from. */
public class ReviewFlow {
    public final Object activity;

    public ReviewFlow(Activity activity) {
        this.activity = activity;
    }
}
