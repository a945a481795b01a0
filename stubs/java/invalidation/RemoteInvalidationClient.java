/** Stand-in for Room's multi-instance invalidation client. */
package invalidation;

public class RemoteInvalidationClient {
    public TableChangeTracker tracker;
}
