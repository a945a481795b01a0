/** Stand-in for a merged library builder that takes listeners. */
package setup;

import listeners.StateCallback;

public class Options {
    public Options(int kind) {
    }

    public void addListener(StateCallback listener) {
    }
}
