/*
 * Serializes a string list to JSON array text; a null list gives null rather than an empty array.
 */
package convert;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Stores a list of image URLs as JSON array text; ProcessingImageDao.getAll parses it back.
 */
public final class Converters {
	public static String fromList(ArrayList<String> list) {
		return list == null ? null : new JSONArray(list).toString();
	}
}
