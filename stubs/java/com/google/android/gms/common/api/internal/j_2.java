package com.google.android.gms.common.api.internal;

/** Stand-in for Play services' RemoteCall. */
public interface j_2 {
    void q(c5.i_2 client, Object result);
}
