/** Stand-in for a counted tracker. */
package app.core;

public class Tracker {
    public boolean isPresent() {
        return false;
    }

    public int getCount() {
        return 0;
    }
}
