/** Stand-in for the measurement script require function. */
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.b0_2;

public class sa_2 {
    public sa_2(b0_2 registry) {
    }
}
