/** Stand-in for Room's InvalidationTracker: observers as map entries. */
package invalidation;

import java.util.ArrayList;

public class TableChangeTracker {
    public final ArrayList observers = new ArrayList();
}
