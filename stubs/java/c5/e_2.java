package c5;

/** Stand-in for Play services' BaseGmsClient. */
public class e_2 {
    public Object p() {
        return null;
    }
}
