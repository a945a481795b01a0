package p2;

/** Stand-in for Glide's ModelLoaderFactory. */
public interface u_2 {
    t_2 m(z_2 factory);

    void e();
}
