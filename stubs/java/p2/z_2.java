package p2;

/** Stand-in for Glide's MultiModelLoaderFactory. */
public class z_2 {
}
