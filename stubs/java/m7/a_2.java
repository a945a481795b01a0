package m7;

/** Stand-in for a provider interface. */
public interface a_2 {
    Object j_4();
}
