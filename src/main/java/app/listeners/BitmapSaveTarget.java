/*
 * Takes a loaded image as a Bitmap and starts a new thread that runs androidx.emoji2.text.n_2 with
 * this target, the bitmap, the save listener and mode 10. The load callback therefore returns at
 * once, and a failed load does nothing here.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import target.ImageTarget;

public final class BitmapSaveTarget extends ImageTarget {
    public final PictureShowActivity activity;
    public final ImageSaveListener listener;

    public BitmapSaveTarget(PictureShowActivity activity, ImageSaveListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        new Thread(new androidx.emoji2.text.n_2(this, bitmap, listener, 10)).start();
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
