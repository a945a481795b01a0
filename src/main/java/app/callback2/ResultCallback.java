/*
 * Single-method callback that delivers a ConsentError value to its implementer.
 */
package app.callback2;

import errors.ConsentError;

public interface ResultCallback {
    void onResult(ConsentError result);
}
