package update;

/** Stand-in for Play Core's AppUpdateInfo: 1 = no update available, 2 = available. */
public class AppUpdateResult {
    public int installStatus = 1;

    public Object intentFor(UpdateOptions options) {
        return null;
    }
}
