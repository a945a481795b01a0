package app.storage;

import android.graphics.Typeface;

/** Stand-in for ResourcesCompat.FontCallback: font load results. */
public abstract class MediaStoreUtil {
	public MediaStoreUtil(Object handler) {
	}

	public abstract void onFontRetrieved(Typeface typeface);

	public abstract void onFontRetrievalFailed(int reason);

	public final void failAsync(int reason) {
		onFontRetrievalFailed(reason);
	}
}
