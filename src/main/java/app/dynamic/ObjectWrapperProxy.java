/*
 * Binder proxy for the IObjectWrapper interface, handing s9_2 the binder, the descriptor and 2.
 */
package app.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.ads.s9_2;

public final class ObjectWrapperProxy extends s9_2 implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 2);
    }
}
