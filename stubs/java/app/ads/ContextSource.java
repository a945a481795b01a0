/** Stand-in for a dependency-injection context provider. */
package app.ads;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
