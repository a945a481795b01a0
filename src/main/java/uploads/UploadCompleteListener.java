/*
 * Passes a successful task's result, turned into text by String.valueOf, to the callback together
 * with the stored file name.
 */
package uploads;

import app.task.ImageUploadCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 1: receives the download URL of an uploaded picture. A failed upload is already reported
 * by the continuation that asked for the URL, so only success is handled here.
 */
public final class UploadCompleteListener implements OnCompleteListener {
	public final ImageUploadCallback callback;
	public final String fileName;

	public UploadCompleteListener(ImageUploadCallback callback, int kind, String fileName) {
		this.callback = callback;
		this.fileName = fileName;
	}

	@Override
	public final void onComplete(Task task) {
		if (task.isSuccessful()) {
			// String.valueOf turns a null result into the text "null" instead of throwing.
			callback.onUploaded(String.valueOf(task.getResult()), fileName);
		}
	}
}
