package app.text;

/**
 * Joins a base URL and a suffix.
 */
public final class UrlBuilder {
	public static String join(StringBuilder builder, String base, String suffix) {
		return builder.append(base).append(suffix).toString();
	}
}
