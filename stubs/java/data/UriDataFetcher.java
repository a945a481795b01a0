/** Stand-in for Glide's ObjectKey over a Uri. */
package data;

import android.net.Uri;

public class UriDataFetcher {
    public UriDataFetcher(Uri uri) {
    }
}
