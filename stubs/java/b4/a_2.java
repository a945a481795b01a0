/** Stand-in for the transport runtime's default scheduler. */
package b4;

import java.util.logging.Logger;

import e4.c_2;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public Registry c;
    public c_2 e;

    /** Stand-in for the transport backend registry. */
    public interface Registry {
        y3.h_2 a(String name);
    }
}
