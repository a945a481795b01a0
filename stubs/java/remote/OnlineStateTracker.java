package remote;

import core.OnlineState;

/** Stand-in for Firestore's OnlineStateTracker. */
public class OnlineStateTracker {
    public Object onlineStateTimer;
    public OnlineState state;

    public void logWarning(String message) {
    }

    /**
     * Stores and reports nothing, unlike Firestore's OnlineStateTracker, which records the new
     * state and tells its listener when it changes.
     */
    public void setState(OnlineState state) {
    }
}
