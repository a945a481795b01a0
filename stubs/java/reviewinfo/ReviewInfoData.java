package reviewinfo;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

/** Stand-in for Play Core's ReviewInfo data. */
public class ReviewInfoData extends ReviewInfo {
    public boolean alreadyShown;
    public PendingIntent intent;
}
