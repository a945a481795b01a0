/** Stand-in for the transport runtime's SQLite event store. */
package d4;

public class j_2 {
    public Object K(Object criticalSection) {
        return null;
    }
}
