package g7;

/** Stand-in for Dagger's DoubleCheck.lazy. */
public class n_2 {
    public static Object a(o_2 provider) {
        // Returns null here; Dagger's DoubleCheck.lazy returns a Lazy wrapping the provider.
        return null;
    }
}
