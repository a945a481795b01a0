package update;

/** Stand-in for Play Core's AppUpdateOptions. */
public class UpdateOptions {
    /**
     * The type is ignored here, while Play Core's AppUpdateOptions.defaultOptions keeps it.
     */
    public static UpdateOptions of(int type) {
        return new UpdateOptions();
    }
}
