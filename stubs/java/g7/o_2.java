package g7;

/** Stand-in for Dagger's Provider. */
public interface o_2 {
    Object j_4();
}
