/** Stand-in for a merged library builder/logger: two value slots and two no-op log calls. */
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public Object d_4;
    public Object e_3;

    public m3_2(Object unused) {
    }

    public void K(Object event) {
    }

    public void L(Object event) {
    }
}
