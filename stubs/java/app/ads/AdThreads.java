/** Stand-in for the ads SDK's thread factory holder. */
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AdThreads {
    public static final ThreadFactory THREAD_FACTORY = Executors.defaultThreadFactory();
}
