package reviewinfo;

import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ResultHolder;

/** Stand-in for Play Core's review result receiver. */
public class ReviewResultReceiver extends ResultReceiver {
    public ReviewResultReceiver(Handler handler, ResultHolder holder) {
        super(handler);
    }
}
