package local;

/** Stand-in for Firestore's overlay migration manager. */
public class OverlayMigrationManager {
    public SQLitePersistence persistence;
}
