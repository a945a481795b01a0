package target;

import android.graphics.drawable.Drawable;

/** Stand-in for Glide's CustomTarget: receives the loaded resource. */
public abstract class ImageTarget {
	public abstract void onResourceReady(Object resource);

	public void onLoadFailed(Drawable errorDrawable) {
	}

	/**
	 * Empty here, while Glide's CustomTarget leaves onLoadCleared abstract.
	 */
	public void onDrawableCleared(Drawable placeholder) {
	}
}
