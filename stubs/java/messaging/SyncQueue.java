package messaging;

import java.util.Map;

/** Stand-in for Firebase Messaging's RequestDeduplicator. */
public class SyncQueue {
    public Map pending;
}
