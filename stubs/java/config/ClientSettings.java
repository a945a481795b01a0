/** Stand-in for the ads SDK's client flag store. */
package config;

import com.google.android.gms.internal.ads.be;

public class ClientSettings {
    public static ClientSettings instance;
    public Flags flags;

    public static class Flags {
        public Object read(be flag) {
            return Boolean.FALSE;
        }
    }
}
