/*
 * Context-ready listener that passes its stored activity, typed as j_2, to the static j_2.d.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.a0_2;

import contextaware.ContextAvailableListener;

public final class c_2 implements ContextAvailableListener {
    public final j_2 a;

    public c_2(a0_2 a) {
        this.a = a;
    }

    @Override
    public final void onContextAvailable(Context context) {
        j_2.d(a);
    }
}
