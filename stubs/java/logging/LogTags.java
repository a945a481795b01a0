/** Stand-in for the transport runtime's log tag helper. */
package logging;

public class LogTags {
    public static String tag(String name) {
        // Returns the name unchanged; the transport runtime adds a prefix to it.
        return name;
    }
}
