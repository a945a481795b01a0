/*
 * Single-method callback that hands a ConsentFormImpl object to its implementer.
 */
package app.callback2;

import messagingimpl.ConsentFormImpl;

public interface ActionListener {
    void onAction(ConsentFormImpl action);
}
