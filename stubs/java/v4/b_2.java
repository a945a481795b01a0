package v4;

/** Stand-in for an AdMob adapter. */
public class b_2 {
    public Object e;
    public b_2 c;

    public b_2 T3(Object size, Object request, String format, Object listener, Object extras) {
        return null;
    }

    public Object a() {
        return null;
    }
}
