/** Stand-in for a library BroadcastReceiver. */
package app.task;

import android.content.BroadcastReceiver;

public abstract class DelegateReceiver extends BroadcastReceiver {
}
