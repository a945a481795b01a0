/** Stand-in for a merged library registry map. */
package androidx.lifecycle;

import java.util.HashMap;

public class b0_2 {
    public final HashMap a = new HashMap();
}
