/*
 * Runs one ImageSaveListener callback from a Runnable: type 0 reports onSaved, and any other type
 * reports onFailed, so either result can be posted to another thread.
 */
package app.listeners;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final ImageSaveListener callback;

    public CallbackRunnable(ImageSaveListener imageSaveListener, int type) {
        this.type = type;
        this.callback = imageSaveListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onSaved();
                return;
            default:
                this.callback.onFailed();
                return;
        }
    }
}
