/** Stand-in for AdMob's AdRequest. */
package request;

import setup.Options;

public class LoadRequest {
    public LoadRequest(Options builder) {
    }
}
