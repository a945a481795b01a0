/*
 * Both methods hop to task.activity's UI thread with runOnUiThread, so upload code may call them
 * from any thread; link and fileName, or the message, reach the activity unchanged.
 */
package app.task;

import app.listeners.ImageUploadTask;

/**
 * Kind 14: result of uploading the picked picture for CreationActivity, handed to it on the UI
 * thread.
 */
public final class ImageUploadCallback {
	public final ImageUploadTask task;

	public ImageUploadCallback(ImageUploadTask task, int kind) {
		this.task = task;
	}

	/** link is the download URL of the uploaded PNG. */
	public final void onUploaded(String link, String fileName) {
		task.activity.runOnUiThread(() -> task.activity.onImageUploaded(link, fileName));
	}

	public final void onError(String message) {
		task.activity.runOnUiThread(() -> task.activity.onUploadFailed(message));
	}
}
