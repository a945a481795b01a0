/** Stand-in for Firestore's SyncEngine. */
package firestore;

import auth.UserIdentity;
import local.LocalDataStore;
import remote.RemoteSync;

import java.util.HashMap;

public class QuerySyncEngine {
    public UserIdentity currentUser;
    public final HashMap pendingWriteTasks = new HashMap();
    public LocalDataStore localStore;
    public RemoteSync remoteStore;

    public void emitNewSnapshots(Object changes, Object remoteEvent) {
    }
}
