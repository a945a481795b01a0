package com.applovin.impl.mediation;

/** Stand-in for AppLovin's mediated ad. */
public class g_2 {
    public static String b(g_2 adapter) {
        return null;
    }
}
