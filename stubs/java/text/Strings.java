package text;

/** Stand-in for a merged string helper. */
public class Strings {
    public static StringBuilder builderOf(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
