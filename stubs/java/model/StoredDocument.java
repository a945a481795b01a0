package model;

/** Stand-in for Firestore's MutableDocument. */
public class StoredDocument {
    public EntryKey key;
    public int state;
    public VersionStamp version;
}
