/** Stand-in for Firestore's ActivityScope StopListenerFragment. */
package firestore;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class OnStopObserverFragment extends Fragment {
    public final List callbacks = new ArrayList();
}
