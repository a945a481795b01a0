/** Stand-in for a merged library immutable list: a plain ArrayList copy. */
package m8;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Can still be changed, unlike an immutable list, whose mutators throw.
 */
public final class s1_2 extends ArrayList {
    public s1_2(Collection items) {
        super(items);
    }
}
