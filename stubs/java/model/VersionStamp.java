package model;

/** Stand-in for Firestore's SnapshotVersion. */
public class VersionStamp implements Comparable<VersionStamp> {
    @Override
    public int compareTo(VersionStamp other) {
        // Every version compares equal here; Firestore's SnapshotVersion compares by timestamp.
        return 0;
    }
}
