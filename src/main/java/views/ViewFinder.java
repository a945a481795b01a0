/*
 * Delegates to findViewById on root, which checks root itself and its descendants; root must not
 * be null.
 */
package views;

import android.view.View;

/**
 * Finds a descendant view by id for the dialogs' hand-written view bindings.
 */
public final class ViewFinder {
    /** Returns the view with this id under root, or null when there is none. */
    public static View find(int id, View root) {
        return root.findViewById(id);
    }
}
