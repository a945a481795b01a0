/*
 * Mutable record that carries a generation's inputs, its API task id and its timing, plus the
 * result URLs.
 */
package processing;

import java.util.ArrayList;

/**
 * One pending or finished generation: a row of the `processing_images` table. readyTime is the
 * epoch time in ms after which the API is asked for the result; estimatedTime is in seconds.
 */
public class GenerationRecord {
	public int id;
	public String fetchId;
	public int estimatedTime;
	public long readyTime;
	public String prompt;
	public boolean isReady;
	public String generateType;
	public String negativePrompt;
	public String style;
	public String aspectRatio;
	public String sourceImageLink;
	public String sourceImageName;
	public int numberOfImages;
	public float promptStrength;
	public boolean enhancePrompt;
	public float denoisingSteps;
	public float guidanceScale;
	/**
	 * Converters.fromList stores this list as JSON text, and a null list is stored as null.
	 */
	public ArrayList<String> imagesUrls;
}
