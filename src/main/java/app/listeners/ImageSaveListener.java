/*
 * Two no-argument callbacks: one for a completed save and one for a failed save.
 */
package app.listeners;

public interface ImageSaveListener {
    void onSaved();
    void onFailed();
}
