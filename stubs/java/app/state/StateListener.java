/** Stand-in for a listener handed a state Bundle. */
package app.state;

import android.os.Bundle;

public interface StateListener {
    void handleBundle(Bundle bundle);
}
