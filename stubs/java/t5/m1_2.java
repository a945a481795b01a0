package t5;

/** Stand-in for the measurement logger. */
public class m1_2 {
    public m1_2 h;

    public String C() {
        return null;
    }

    public void c(String name, String message) {
    }
}
