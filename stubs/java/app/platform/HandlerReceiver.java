/** Stand-in for a library BroadcastReceiver. */
package app.platform;

import android.content.BroadcastReceiver;

public abstract class HandlerReceiver extends BroadcastReceiver {
}
