/*
 * Plain field holder: d and e start at -1 until b and c overwrite them, f starts null and g as an
 * empty list.
 */
package androidx.activity.result;

import java.util.ArrayList;

/**
 * Merged builder: the ads request configuration builder (d child-directed tag, e under-age tag,
 * f max content rating, g test device ids) and the billing subscription update params.
 */
public final class k_2 {
    public int d = -1;
    public int e = -1;
    public Object f;
    public Object g = new ArrayList();

    public final void b(int tag) {
        d = tag;
    }

    public final void c(int tag) {
        e = tag;
    }
}
