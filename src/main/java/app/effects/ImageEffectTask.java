/*
 * Callback object whose methods cast activity differently: onSuccess needs a RequestManager and
 * reportError a PictureShowActivity. Each instance can therefore serve only one of them, and an
 * owner of the wrong type fails with ClassCastException.
 */
package app.effects;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quavotro.ai.imagegenerator.firebase.CloudFirestoreManager;
import com.quavotro.ai.imagegenerator.managers.RequestManager;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

/**
 * Kind 16: receives the API key document for a RequestManager and stores the key. Kind 17: the
 * share job's error report for a PictureShowActivity. `activity` holds the owner of either kind;
 * `helper` is only read by the text layout callbacks.
 */
public final class ImageEffectTask implements OnSuccessListener {
	public final Object activity;
	public Object helper;

	public ImageEffectTask(Object activity, int kind) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		RequestManager requestManager = (RequestManager) activity;
		byte[] key = ((DocumentSnapshot) result).getBlob(CloudFirestoreManager.KEY_FIELD).toBytes();
		// The raw blob bytes pass through decryptFor with this manager, and only its result is
		// handed to writeSecret.
		requestManager.apiKeyProvider.writeSecret(RequestManager.decryptFor(requestManager, key));
	}

	/** Shows the message; call it on the UI thread. */
	public final void reportError(String message) {
		Toast.makeText((PictureShowActivity) activity, message, Toast.LENGTH_LONG).show();
	}
}
