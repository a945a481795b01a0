package model;

/** Stand-in for Firestore's DocumentKey. */
public class EntryKey {
}
