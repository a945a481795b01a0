/** Stand-in for Firestore's ActivityScope StopListenerSupportFragment. */
package firestore;

import java.util.ArrayList;
import java.util.List;

public class OnStopObserverSupportFragment {
    public final List callbacks = new ArrayList();

    /**
     * Always false in this stub, unlike a Fragment's isRemoving.
     */
    public boolean isRemoving() {
        return false;
    }
}
