package media;

import android.database.Cursor;
import android.net.Uri;

/**
 * Small static helpers: a cursor column lookup for the DAO and the MediaStore Uri test the Uri
 * loader uses.
 */
public final class MediaStoreUtil {
	public static int columnIndex(Cursor cursor, String name) {
		return cursor.getColumnIndexOrThrow(name);
	}

	public static boolean isMediaStoreUri(Uri uri) {
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}
}
