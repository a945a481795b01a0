package j;

/** Stand-in for an AppCompat menu task. */
public class g_2 implements Runnable {
    public g_2(Object owner, Object next, Object item, Object menu, int kind) {
    }

    public g_2(Object owner, String appId, Object params) {
    }

    @Override
    public void run() {
    }
}
