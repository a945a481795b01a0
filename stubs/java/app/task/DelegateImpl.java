/** Stand-in for AppCompatDelegateImpl: a delegate with a context. */
package app.task;

import android.content.Context;

public class DelegateImpl extends LocaleDelegate {
    public Context context;
}
