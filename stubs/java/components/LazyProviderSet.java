/** Stand-in for Firebase components' LazySet. */
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyProviderSet {
    public final Set providers = new HashSet();
    public Set values;
}
