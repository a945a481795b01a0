/** Stand-in for Play Billing's service connection. */
package e2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.net.Dispatcher;

public final class o_2 implements ServiceConnection {
    public o_2(b_2 client, Dispatcher listener) {
    }

    /**
     * Ignores connection events, while Play Billing's connection updates the client state and
     * notifies its listener.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
