/*
 * Reloads the selected image for CreationActivity when a completion arrives in generate_with_image
 * mode, unless the activity has set ignoreNextReload; that flag skips one reload and is then
 * cleared.
 */
package app.listeners;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;

import app.chip.CompletionListener;
import ui.dialog.DialogCallback;

public final class CreationCallback implements CompletionListener, DialogCallback {
    public final int type;
    public final CreationActivity activity;

    public CreationCallback(CreationActivity creationActivity, int type) {
        this.type = type;
        this.activity = creationActivity;
    }

    @Override
    public final void onCompleted() {
        if ("generate_with_image".equals(this.activity.generateMode)) {
            // The flag suppresses a single reload. Clearing it lets the next completion reload
            // again.
            if (this.activity.ignoreNextReload) {
                this.activity.ignoreNextReload = false;
            } else {
                this.activity.loadSelectedImage(this.activity.selectedImage);
            }
        }
    }
}
