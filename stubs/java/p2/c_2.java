package p2;

/** Stand-in for Glide's ByteArrayLoader converter. */
public interface c_2 {
    Class c();

    Object o(byte[] bytes);
}
