/*
 * Callback contract that delivers a message together with its title to an implementer.
 */
package app.callback;

public interface MessageCallback {
    void onMessage(String title, String message);
}
