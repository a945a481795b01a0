/*
 * Receivers of image API outcomes implement all four methods; eta arrives as text, so parsing it
 * into a number is the receiver's job.
 */
package generation;

import java.util.ArrayList;

/**
 * Answers of the image API: a queued task (its id and estimated seconds, e.g. "12.7"), finished
 * image URLs, a failure, or an error message.
 */
public interface GenerationCallback {
	void onResult(String fetchId, String eta);

	void onError(String message);

	void onImagesGenerated(ArrayList<String> urls);

	void onGenerationFailed();
}
