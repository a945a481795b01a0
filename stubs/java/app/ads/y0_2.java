package app.ads;

/** Stand-in for an ad mediation component type (merged library code). */
public class y0_2 {
}
