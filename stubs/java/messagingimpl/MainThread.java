package messagingimpl;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for UMP's main-thread handler. */
public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
