/** Stand-in for a counted state holder. */
package app.core;

public class StateHolder {
    public boolean isPresent() {
        return false;
    }

    public int getCount() {
        return 0;
    }
}
