package text;

import java.lang.ref.WeakReference;

/** Stand-in for Material's TextDrawableHelper. */
public class Reader {
    public WeakReference delegate;
    public boolean dirty;
}
