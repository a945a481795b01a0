package drag;

/** Stand-in for AndroidX's ViewDragHelper. */
public class DragHelper {
    public boolean continueSettling() {
        // Never settling, while ViewDragHelper returns true for as long as a settle runs.
        return false;
    }
}
