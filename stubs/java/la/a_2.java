package la;

/** Stand-in for a dependency provider. */
public interface a_2 {
    Object get();
}
