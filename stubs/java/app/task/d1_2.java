/** Stand-in for Play Billing's QueryProductDetailsParams.Builder. */
package app.task;

import java.util.List;

public final class d1_2 {
    public List d;

    public d1_2(Object unused) {
    }
}
