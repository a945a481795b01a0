package local;

/** Stand-in for Firestore's IndexBackfiller. */
public class IndexBackfiller {
    public static long backfillDelay;
    public SQLitePersistence persistence;
}
