/** Stand-in for an ads SDK client built from its parts. */
package app.ads;

import android.content.Context;

public class AdsClient {
    public AdsClient(Context context, AdsStore store, AdsLoader loader, AdsWorker worker) {
    }
}
