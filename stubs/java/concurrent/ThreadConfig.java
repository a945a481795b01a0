/** Stand-in for a thread factory's priority and StrictMode policy. */
package concurrent;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
