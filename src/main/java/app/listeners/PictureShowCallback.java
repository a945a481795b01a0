/*
 * Receives generation and save results for PictureShowActivity and updates its screen. A queued
 * generation (onResult) is stored on a new thread by SaveGenerationTask type 1. Direct results
 * (onImagesGenerated) fill the activity's URL array and thumbnail adapter, select the first image
 * and display it. Both failure paths dismiss the progress dialog and show the same error snackbar.
 * onSaved reloads the activity's current bitmap into the main image view.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import java.util.ArrayList;

import adapter.ImageListAdapter;

import cache.CacheStrategies;
import cache.CacheStrategy;

import generation.GenerationCallback;

import rows.ImageItem;

import options.ImageOptions;

import snackbar.SnackbarHelper;

public final class PictureShowCallback implements ImageSaveListener, GenerationCallback {
    public final PictureShowActivity activity;

    public PictureShowCallback(PictureShowActivity pictureShowActivity) {
        this.activity = pictureShowActivity;
    }

    /**
     * A failed save changes nothing on screen.
     */
    @Override
    public final void onFailed() {
    }

    @Override
    public final void onResult(String fetchId, String eta) {
        PictureShowActivity pictureShowActivity = this.activity;
        // The SaveGenerationTask constructor takes eta before fetchId, so the two values are
        // passed in that order. Type 1 makes it read PictureShowActivity.
        new Thread(new SaveGenerationTask(pictureShowActivity, eta, fetchId, pictureShowActivity.sourceImageLink, pictureShowActivity.sourceImageName, 1)).start();
        // The flag and the dialog are reset at once, without waiting for the database write on the
        // other thread.
        this.activity.isGenerating = false;
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onGenerationFailed() {
        this.activity.progressDialog.dismiss();
        // Only the progress dialog is closed. isGenerating is not reset on this path.
        SnackbarHelper snackbar = SnackbarHelper.make(this.activity.binding.rootLayout, this.activity.getString(R.string.error_generating_image), SnackbarHelper.LENGTH_LONG);
        snackbar.prepare();
        snackbar.show();
    }

    /**
     * The list must hold at least one URL, because items.get(0) below throws on an empty list.
     * imageUrls must also have room for every URL in it.
     */
    @Override
    public final void onImagesGenerated(ArrayList arrayList) {
        ArrayList items = new ArrayList();
        for (int index = 0; index < arrayList.size(); index++) {
            ImageItem imageItem = new ImageItem();
            imageItem.url = (String) arrayList.get(index);
            items.add(imageItem);
            // Each URL goes both into a new list row and into the same index of the activity's
            // array, so row i and imageUrls[i] match.
            this.activity.imageUrls[index] = (String) arrayList.get(index);
        }
        PictureShowActivity pictureShowActivity = this.activity;
        // The first result becomes the selected image, and the first row is marked to match.
        pictureShowActivity.selectedImageUrl = pictureShowActivity.imageUrls[0];
        ((ImageItem) items.get(0)).selected = true;
        ImageListAdapter imageListAdapter = this.activity.imageAdapter;
        // The adapter's old list is emptied and then replaced, and notifyDataSetChanged redraws
        // every row.
        imageListAdapter.items.clear();
        imageListAdapter.items = items;
        imageListAdapter.notifyDataSetChanged();
        this.activity.displaySelectedImage();
        this.activity.progressDialog.dismiss();
        // Premium users stop here. For everyone else the rewarded ad is reloaded, because the
        // regenerate button needs it.
        if (this.activity.isPremium) {
            return;
        }
        this.activity.rewardedAdHelper.reload();
    }

    @Override
    public final void onSaved() {
        PictureShowActivity pictureShowActivity = this.activity;
        // Glide loads the bitmap the activity holds at this moment. If the bitmap is null, Glide's
        // request for null applies.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(pictureShowActivity);
        Bitmap bitmap = pictureShowActivity.bitmap;
        com.bumptech.glide.RequestBuilder request = requestManager.load(bitmap);
        CacheStrategy strategy = CacheStrategies.DEFAULT_STRATEGY;
        request.apply(new ImageOptions().withCacheStrategy(strategy)).into(pictureShowActivity.binding.imageView);
    }

    /**
     * Same user message as onGenerationFailed. The message passed in is not shown.
     */
    @Override
    public final void onError(String message) {
        this.activity.progressDialog.dismiss();
        SnackbarHelper snackbar = SnackbarHelper.make(this.activity.binding.rootLayout, this.activity.getString(R.string.error_generating_image), SnackbarHelper.LENGTH_LONG);
        snackbar.prepare();
        snackbar.show();
    }
}
