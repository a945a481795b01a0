package contextaware;

import android.content.Context;

/** Stand-in for AndroidX's OnContextAvailableListener. */
public interface ContextAvailableListener {
    void onContextAvailable(Context context);
}
