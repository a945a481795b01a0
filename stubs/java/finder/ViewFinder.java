package finder;

/** Stand-in for a Firestore constant holder. */
public class ViewFinder {
    public static int flag;
}
