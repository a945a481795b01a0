package t5;

import android.os.Bundle;

/** Stand-in for a measurement event listener. */
public interface e4_2 {
    void g(String appId, Bundle params);
}
