/*
 * True only for a content Uri with the media authority; null and any other Uri give false.
 */
package media;

import android.net.Uri;

/**
 * The MediaStore Uri test the Uri loader uses.
 */
public final class MediaStoreUtil {
	public static boolean isMediaStoreUri(Uri uri) {
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}
}
