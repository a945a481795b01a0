/** Stand-in for Play Billing's BillingResults constants. */
package e2;

public final class p_2 {
    public static final g_2 i = new g_2(0);
    public static final g_2 j = new g_2(-1);
    public static final g_2 o = new g_2(-2);
    public static final g_2 c = new g_2(2);
    public static final g_2 d = new g_2(5);
    public static final g_2 e = new g_2(5);
}
