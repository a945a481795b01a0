/** Stand-in for a merged library state callback. */
package listeners;

import processing.ProcessingImageDao;

public class StateCallback {
    public StateCallback(ProcessingImageDao owner, int kind) {
    }
}
