package app.ads;

/** Stand-in for an ad mediation component type (merged library code). */
public class q0_2 {
}
