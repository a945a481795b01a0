/*
 * Encodes a bitmap as PNG into one fixed cache file and returns a FileProvider content Uri for it;
 * keeping the application context stops the writer from holding an activity.
 */
package generation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures as PNG files into the app's images folder (cache/images) and gives them out as
 * content Uris that other apps may read (FileProvider, authority <package>.fileprovider).
 */
public final class SharedImageWriter {
	public final Context context;
	public final File imagesFolder;

	public SharedImageWriter(Context context) {
		this.context = context.getApplicationContext();
		this.imagesFolder = new File(this.context.getCacheDir(), "images");
	}

	public final Uri writePng(Bitmap bitmap) throws IOException {
		// Every call writes the same file name, so a new picture replaces the previous one, and a
		// Uri handed out earlier then shows the new content.
		File file = new File(imagesFolder, "shared_image.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("PNG encoding failed");
			}
		}
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}
}
