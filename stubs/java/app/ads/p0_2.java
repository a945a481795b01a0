package app.ads;

/** Stand-in for an ad mediation component type (merged library code). */
public class p0_2 {
}
