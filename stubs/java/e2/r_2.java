/** Stand-in for Play Billing's purchases-updated broadcast receiver. */
package e2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.m3_2;

public final class r_2 extends BroadcastReceiver {
    public boolean c;
    public m3_2 d;

    /**
     * Ignores every broadcast, while Play Billing's receiver hands purchase updates to the
     * listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
