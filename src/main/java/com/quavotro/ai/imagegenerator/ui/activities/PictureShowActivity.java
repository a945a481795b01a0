/*
 * Reads the whole original request from the intent extras so it can be sent again unchanged,
 * builds a horizontal thumbnail list from extra_images_urls with the first entry selected, and
 * loads the selected URL through Glide into a kept bitmap before the card is resized. saveImage
 * also runs when the permission request with code 6969 is granted. Regeneration calls
 * RequestManager again, with ConnectivityTask 17 for text and PictureShowCallback for images as
 * listener. For non-premium users the two RewardHelper hooks choose between regenerateAfterAd and
 * simply restoring the button.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.managers.RequestManager;

import java.util.ArrayList;

import adapter.ImageListAdapter;
import app.ads.ConnectivityTask;
import app.listeners.BitmapSaveTarget;
import app.listeners.ImageSaveListener;
import app.listeners.PictureShowCallback;
import app.listeners.PictureShowClickListener;
import app.prefs.FlagPrefs;
import app.prefs.RewardHelper;
import app.task.ContextHost;
import display.PictureResizer;
import generation.SharedImageWriter;
import rows.ImageItem;
import target.ImageTarget;
import util.HostHolder;

/**
 * Viewer of a ready generation, opened with the record's extras: its pictures as thumbnails, the
 * selected one large; save, regenerate (premium at once, others after a rewarded ad) and share.
 */
public class PictureShowActivity extends Activity implements ContextHost {
    /** PictureShowActivity's view binding. */
    public static final class Binding {
        public LinearLayout rootLayout, loadingLayout;
        public MaterialCardView cardView;
        public ImageView imageView;
        public MaterialButton regenerateButton;
    }

    public final Binding binding = new Binding();
    /**
     * Kept as received so regenerateAfterAd can resend them; selectedStyle is appended to
     * inputText only in the text request.
     */
    public String generateMode, inputText, negativePrompt, selectedStyle, aspectRatio, sourceImageLink, sourceImageName;
    public int imageCount;
    public boolean enhancePrompt, isPremium, isGenerating;
    /**
     * All three default to 0 when their extra is missing; denoisingSteps is sent in the position
     * where CreationActivity sends its second slider plus one.
     */
    public float promptStrength, denoisingSteps, guidanceScale;
    /**
     * Must be non-null with at least one entry: onCreate loops over it and selects index 0, so a
     * missing or empty extra throws.
     */
    public String[] imageUrls;
    /**
     * Shown large and loaded by both displaySelectedImage and saveImage; it starts as the first
     * URL.
     */
    public String selectedImageUrl;
    /** The shown picture, kept for save and share. */
    public Bitmap bitmap;
    public ImageListAdapter imageAdapter;
    /**
     * Not cancelable, so back presses do not close it; only code can dismiss it.
     */
    public Dialog progressDialog;
    public RequestManager generator;
    public SharedImageWriter sharedImageWriter;
    /**
     * Null for premium users; the method references set below route the rewarded flow to
     * regenerateAfterAd on reward and to showRegenerateButton on failure.
     */
    public RewardHelper rewardedAdHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_show);
        binding.rootLayout = findViewById(R.id.rootLayout);
        binding.loadingLayout = findViewById(R.id.loadingLayout);
        binding.cardView = findViewById(R.id.cardView);
        binding.imageView = findViewById(R.id.imageView);
        binding.regenerateButton = findViewById(R.id.regenerateButton);

        Intent intent = getIntent();
        generateMode = intent.getStringExtra("extra_generate_mode");
        inputText = intent.getStringExtra("extra_prompt");
        negativePrompt = intent.getStringExtra("extra_negative_prompt");
        selectedStyle = intent.getStringExtra("extra_style");
        aspectRatio = intent.getStringExtra("extra_aspect_ratio");
        sourceImageLink = intent.getStringExtra("extra_source_image_link");
        sourceImageName = intent.getStringExtra("extra_source_image_name");
        imageCount = intent.getIntExtra("extra_number_of_images", 1);
        enhancePrompt = intent.getBooleanExtra("extra_enhance_prompt", false);
        denoisingSteps = intent.getFloatExtra("extra_denoising_steps", 0);
        guidanceScale = intent.getFloatExtra("extra_guidance_scale", 0);
        promptStrength = intent.getFloatExtra("extra_prompt_strength", 0);
        imageUrls = intent.getStringArrayExtra("extra_images_urls");

        isPremium = new FlagPrefs(this).isFlagSet();
        generator = new RequestManager(this);
        sharedImageWriter = new SharedImageWriter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        if (!isPremium) {
            rewardedAdHelper = new RewardHelper(this);
            rewardedAdHelper.onRewarded = this::regenerateAfterAd;
            rewardedAdHelper.onFailed = this::showRegenerateButton;
        }

        ArrayList<ImageItem> items = new ArrayList<>();
        for (String url : imageUrls) {
            ImageItem item = new ImageItem();
            item.url = url;
            items.add(item);
        }
        items.get(0).selected = true;
        selectedImageUrl = imageUrls[0];
        imageAdapter = new ImageListAdapter(this, items, new HostHolder(this));
        RecyclerView imageList = findViewById(R.id.imageList);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);

        findViewById(R.id.saveButton).setOnClickListener(new PictureShowClickListener(this, 0));
        binding.regenerateButton.setOnClickListener(new PictureShowClickListener(this, 1));
        findViewById(R.id.shareButton).setOnClickListener(new PictureShowClickListener(this, 2));
        displaySelectedImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 6969 with a granted first result retries the save; an empty result
        // array, which an interrupted request gives, is ignored like a denial.
        if (requestCode == 6969 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        }
    }

    public final void displaySelectedImage() {
        loadSelectedImage(new PictureShowCallback(this));
    }

    /** Loads selectedImageUrl as the kept bitmap, fits the card to it and lets the listener show it. */
    public final void loadSelectedImage(ImageSaveListener listener) {
        // bitmap stays null until the first load completes, and each new load replaces it when it
        // finishes.
        Glide.with(this).asBitmap().load(selectedImageUrl).into(new ImageTarget() {
            @Override
            public void onResourceReady(Object resource) {
                bitmap = (Bitmap) resource;
                // The resize is posted so it runs after the pending layout pass; the listener is
                // called straight after posting, before the resize has run.
                binding.cardView.post(new androidx.activity.b_2(new PictureResizer(PictureShowActivity.this), 10));
                listener.onSaved();
            }
        });
    }

    /** Saves the selected picture to the gallery (BitmapSaveTarget, then n_2 kind 10). */
    public final void saveImage() {
        // Loads the URL again instead of reusing bitmap, so saving does not depend on the
        // displayed load having finished.
        Glide.with(this).asBitmap().load(selectedImageUrl).into(new BitmapSaveTarget(this, new PictureShowCallback(this)));
    }

    /** Undoes what PictureShowClickListener 1 does while the rewarded ad loads. */
    public final void showRegenerateButton() {
        binding.regenerateButton.setText(R.string.regenerate);
        binding.regenerateButton.setEnabled(true);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /** Run when the rewarded ad closes: the button comes back and the stored request goes out again. */
    public final void regenerateAfterAd() {
        // The button is restored before the request, so it is usable again whatever the request's
        // outcome; the progress dialog then covers the screen.
        showRegenerateButton();
        progressDialog.show();
        if ("generate_with_text".equals(generateMode)) {
            // Example: inputText "a cat" and selectedStyle ", oil painting" are sent as "a cat,
            // oil painting".
            generator.requestTextToImage(inputText + selectedStyle, negativePrompt, imageCount, aspectRatio, enhancePrompt, denoisingSteps, guidanceScale, new ConnectivityTask(this, 17));
        } else {
            // Any mode other than generate_with_text, null included, takes this branch, resending
            // the stored source link with the plain inputText and promptStrength.
            generator.requestImageToImage(sourceImageLink, inputText, negativePrompt, imageCount, aspectRatio, enhancePrompt, promptStrength, denoisingSteps, guidanceScale, new PictureShowCallback(this));
        }
    }
}
