package androidx.activity.result;

/** Stand-in for a merged string helper. */
public class j_2 {
    public static String a(String text, int value) {
        return text + value;
    }
}
