/** Stand-in for Glide's QMediaStoreUriLoader fetcher. */
package loader;

import android.content.Context;
import android.net.Uri;

import model.ModelLoader;
import options.DecodeOptions;

public class MediaStoreFetcher {
    /**
     * This stub ignores every argument, unlike Glide's fetcher, which keeps them for loading.
     */
    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri,
            int width, int height, DecodeOptions options, Class dataClass) {
    }
}
