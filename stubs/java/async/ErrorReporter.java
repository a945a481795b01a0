package async;

/** Stand-in for a Firestore error reporter. */
public class ErrorReporter {
    public static int level;
}
