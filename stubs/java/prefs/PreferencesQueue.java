package prefs;

/** Stand-in for a preference-backed queue. */
public class PreferencesQueue {
    public Object items;
    public Object preferences;
    public Object key;
    public Object separator;
}
