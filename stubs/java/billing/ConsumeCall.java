/** Stand-in for Play Billing's acknowledge call. */
package billing;

import java.util.concurrent.Callable;

import e2.b_2;
import purchases.ConsumeListener;

public final class ConsumeCall implements Callable {
    public ConsumeCall(b_2 client, ConsumeRequest request, ConsumeListener listener, int kind) {
    }

    @Override
    public Object call() {
        // Returns null and sends nothing, whereas Play Billing's call sends the acknowledgement.
        return null;
    }
}
