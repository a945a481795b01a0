/*
 * Implementers get one callback for each outcome of a connectivity check.
 */
package network;

/**
 * Told the outcome of a connectivity check (androidx.activity.b_2 kind 13).
 */
public interface ConnectivityListener {
    void onConnected();

    void onDisconnected();
}
