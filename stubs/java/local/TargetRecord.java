/** Stand-in for Firestore's TargetData. */
package local;

import model.VersionStamp;

public class TargetRecord {
    public Object target;
    public int targetId;
    public long sequenceNumber;
    public Object purpose;
    public VersionStamp snapshotVersion;
    public Object resumeToken;
    public int expectedCount;

    /**
     * Ignores every argument, so each field keeps its Java default, unlike Firestore's TargetData,
     * whose constructor stores them.
     */
    public TargetRecord(Object target, int targetId, long sequenceNumber, Object purpose, VersionStamp snapshotVersion,
            VersionStamp lastLimboFreeSnapshotVersion, Object resumeToken, int expectedCount) {
    }
}
