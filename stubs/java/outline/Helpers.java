package outline;

/** Stand-in for merged string and state helpers. */
public class Helpers {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static boolean isEqual(int state, int value) {
        return state == value;
    }
}
