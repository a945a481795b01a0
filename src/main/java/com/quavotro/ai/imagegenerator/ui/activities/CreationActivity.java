/*
 * Collects a prompt, a negative prompt, a style, an aspect ratio, an image count and three slider
 * values, then turns them into a text-to-image or image-to-image call on RequestManager, with this
 * activity as the callback. onCreate binds the views, reads the mode and starting prompt from the
 * intent and fills the horizontal style list from two parallel string arrays. For non-premium
 * users it also starts an ad load that disables the generate button meanwhile. In image mode the
 * picked picture is decoded and uploaded first, and onResult hands the fetch id and eta to a
 * background save.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.tp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.customads.AdUnitIdSource;
import com.quavotro.ai.imagegenerator.managers.RequestManager;

import java.util.ArrayList;

import adapter.OptionListAdapter;
import app.consent.AdEventAdapter;
import app.consent.AdLoadHost;
import app.consent.CreationAdCallback;
import app.consent.RewardHost;
import app.listeners.CreationCallback;
import app.listeners.CreationClickListener;
import app.listeners.CreationRunnable;
import app.listeners.ImageUploadTask;
import app.listeners.SaveGenerationTask;
import app.listeners.SeekBarListener;
import app.prefs.FlagPrefs;
import app.task.ApiClients;
import app.task.ContextHost;
import generation.GenerationCallback;
import processing.ProcessingImageDao;
import rows.StyleItem;

/**
 * The prompt and options editor, in text mode or image mode (extra_generate_mode). Generate sends
 * the request at once for premium users; others watch the loaded full-screen ad first. The API's
 * answer is stored by SaveGenerationTask type 0, which opens ProcessingActivity.
 */
public class CreationActivity extends Activity implements RewardHost, AdLoadHost, ContextHost, GenerationCallback {

    /** CreationActivity's view binding. */
    public static final class Binding {
        public ImageView selectedImageView, arrowIcon;
        public EditText promptInput, negativePromptInput;
        public View optionsLayout, loadingIndicator;
        public Spinner aspectRatioSpinner;
        public SwitchMaterial optionSwitch;
        public SeekBar firstSlider, secondSlider, thirdSlider;
        public TextView firstSliderLabel, secondSliderLabel, thirdSliderLabel, imageCountText;
        public MaterialButton generateButton;
    }

    public final Binding binding = new Binding();
    public String generateMode;
    /**
     * adLoaded picks the branch in onGenerateClicked, resumePending is set just before the ad is
     * shown, and ignoreNextReload is set after a picture is picked.
     */
    public boolean isPremium, adLoaded, resumePending, ignoreNextReload;
    /**
     * Number of pictures requested, passed unchanged to both request kinds.
     */
    public int imageCount = 1;
    /**
     * The picker's result from onActivityResult; while it is null, image-mode generation stops
     * with a toast.
     */
    public Uri selectedImage;
    /** Download URL and file name of the uploaded picture (image mode). */
    public String sourceImageLink, sourceImageName;
    public OptionListAdapter styleAdapter;
    public ApiClients apiClients;
    /**
     * Created only for non-premium users and null otherwise; onGenerateClicked touches it only on
     * the ad path, which premium users never reach.
     */
    public ProcessingImageDao adHelper;
    public RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        binding.selectedImageView = findViewById(R.id.selectedImageView);
        binding.arrowIcon = findViewById(R.id.arrowIcon);
        binding.promptInput = findViewById(R.id.promptInput);
        binding.negativePromptInput = findViewById(R.id.negativePromptInput);
        binding.optionsLayout = findViewById(R.id.optionsLayout);
        binding.loadingIndicator = findViewById(R.id.loadingIndicator);
        binding.aspectRatioSpinner = findViewById(R.id.aspectRatioSpinner);
        binding.optionSwitch = findViewById(R.id.optionSwitch);
        binding.firstSlider = findViewById(R.id.firstSlider);
        binding.secondSlider = findViewById(R.id.secondSlider);
        binding.thirdSlider = findViewById(R.id.thirdSlider);
        binding.firstSliderLabel = findViewById(R.id.firstSliderLabel);
        binding.secondSliderLabel = findViewById(R.id.secondSliderLabel);
        binding.thirdSliderLabel = findViewById(R.id.thirdSliderLabel);
        binding.imageCountText = findViewById(R.id.imageCountText);
        binding.generateButton = findViewById(R.id.generateButton);

        // The mode also chooses the request on the immediate generate path; any value other than
        // the two known ones sends nothing there.
        generateMode = getIntent().getStringExtra("extra_generate_mode");
        binding.promptInput.setText(getIntent().getStringExtra("extra_prompt"));
        isPremium = new FlagPrefs(this).isFlagSet();
        requestManager = new RequestManager(this);
        apiClients = new ApiClients();

        // Only the exact value generate_with_image keeps the picture view; text mode and a missing
        // extra hide it.
        if (!"generate_with_image".equals(generateMode)) {
            binding.selectedImageView.setVisibility(View.GONE);
        }
        // Each listener gets this activity and its own index, which tells apart the view it was
        // attached to.
        binding.selectedImageView.setOnClickListener(new CreationClickListener(this, 0));
        findViewById(R.id.optionsHeader).setOnClickListener(new CreationClickListener(this, 1));
        findViewById(R.id.switchLabel).setOnClickListener(new CreationClickListener(this, 2));
        findViewById(R.id.plusButton).setOnClickListener(new CreationClickListener(this, 3));
        findViewById(R.id.minusButton).setOnClickListener(new CreationClickListener(this, 4));
        binding.generateButton.setOnClickListener(new CreationClickListener(this, 5));
        binding.firstSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        binding.secondSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        binding.thirdSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        ArrayList<StyleItem> styles = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.style_titles);
        String[] values = getResources().getStringArray(R.array.style_values);
        // The two arrays are read in parallel by index, so style_values must be at least as long
        // as style_titles or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            styles.add(new StyleItem(R.drawable.intro2, titles[i], values[i]));
        }
        // The first style starts selected, so getPrompt has a style to append before any tap; an
        // empty style_titles array would make get(0) throw.
        styles.get(0).selected = true;
        styleAdapter = new OptionListAdapter(this, styles, 1);
        RecyclerView styleList = findViewById(R.id.styleList);
        styleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleList.setAdapter(styleAdapter);
        // The options panel starts collapsed.
        binding.optionsLayout.post(new CreationRunnable(this, 0));

        // Premium users never create adHelper or load an ad, so their generate button is never
        // disabled for one.
        if (!isPremium) {
            adHelper = new ProcessingImageDao(this, new AdUnitIdSource().getAdUnit(1));
            loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, including the resume that follows a picker
        // result.
        new CreationCallback(this, 0).onCompleted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 123 that carries data replaces selectedImage,
        // so cancelling the picker keeps the earlier picture.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            selectedImage = data.getData();
            loadSelectedImage(selectedImage);
            // onResume follows and would load it a second time.
            ignoreNextReload = true;
        }
    }

    /** Generate button: premium users (or no ad loaded) generate at once, others see the ad first. */
    public static void onGenerateClicked(CreationActivity activity) {
        // Example: a non-premium user whose ad has not loaded (adLoaded false) takes this branch
        // and generates without an ad, just as a premium user does.
        if (activity.isPremium || !activity.adLoaded) {
            if ("generate_with_text".equals(activity.generateMode)) {
                activity.generateWithText(activity.getPrompt(), activity.getNegativePrompt());
            } else if ("generate_with_image".equals(activity.generateMode)) {
                activity.generateWithImage(activity.getPrompt(), activity.getNegativePrompt());
            }
            return;
        }
        // The callback is attached before show so that events from this showing reach
        // AdEventAdapter.
        activity.resumePending = true;
        // Reached only when not premium and adLoaded is true, so adHelper exists here.
        tp ad = (tp) activity.adHelper.insertAdapter;
        ad.callback = new AdEventAdapter(activity.adHelper, activity);
        ad.show(activity);
    }

    /** Loads a full-screen ad; CreationAdCallback enables the button when it is there. */
    public final void loadAd() {
        // The button stays disabled and the indicator visible until a load result calls back;
        // refreshGenerateButton reverses both.
        binding.generateButton.setEnabled(false);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        adHelper.show(new CreationAdCallback(adHelper, this));
    }

    public final void refreshGenerateButton() {
        // The indicator becomes INVISIBLE rather than GONE, so the layout keeps its space and the
        // button does not shift.
        binding.generateButton.setIcon(null);
        binding.generateButton.setText(R.string.generate);
        binding.generateButton.setEnabled(true);
        binding.loadingIndicator.setVisibility(View.INVISIBLE);
    }

    public final void loadSelectedImage(Uri uri) {
        // Nothing is picked yet when the Uri is null; Glide loads asynchronously into the preview.
        if (uri != null) {
            Glide.with(this).load(uri).into(binding.selectedImageView);
        }
    }

    public final void generateWithText(String prompt, String negativePrompt) {
        // Clearing these keeps a text generation's saved record from carrying a source picture
        // left from an earlier image-mode upload.
        sourceImageLink = null;
        sourceImageName = null;
        // The second slider is sent plus one, so it is never below 1; e.g. progress 29 sends 30.
        requestManager.requestTextToImage(prompt, negativePrompt, imageCount, getAspectRatio(), binding.optionSwitch.isChecked(),
                binding.secondSlider.getProgress() + 1, getGuidanceScale(), this);
    }

    /** Uploads the picked picture; the request goes out in onImageUploaded. */
    public final void generateWithImage(String prompt, String negativePrompt) {
        if (selectedImage == null) {
            Toast.makeText(this, R.string.pick_picture, Toast.LENGTH_SHORT).show();
            return;
        }
        // Glide decodes the picture to a bitmap and hands it to ImageUploadTask, together with the
        // prompts read at click time.
        Glide.with(this).asBitmap().load(selectedImage).into(new ImageUploadTask(this, prompt, negativePrompt));
    }

    public final void onImageUploaded(String link, String fileName) {
        sourceImageLink = link;
        sourceImageName = fileName;
        // The prompts are read again here instead of reusing the ones given to ImageUploadTask, so
        // edits made during the upload are what is sent.
        requestManager.requestImageToImage(link, getPrompt(), getNegativePrompt(), imageCount, getAspectRatio(), binding.optionSwitch.isChecked(),
                getPromptStrength(), binding.secondSlider.getProgress() + 1, getGuidanceScale(), this);
    }

    public final void onUploadFailed(String message) {
        onError(message);
    }

    @Override
    public final void onResult(String fetchId, String eta) {
        // Saving runs on a new thread, off the UI thread; for text generations the source link and
        // name are null.
        new Thread(new SaveGenerationTask(this, eta, fetchId, sourceImageLink, sourceImageName, 0)).start();
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onImagesGenerated(ArrayList<String> urls) {
    }

    @Override
    public final void onGenerationFailed() {
        onError(getString(R.string.error_generating_image));
    }

    /** The prompt with the selected style's text appended. */
    public final String getPrompt() {
        // Example: input "a cat" with a selected value ", oil painting" gives "a cat, oil
        // painting"; no separator is added here.
        return getInputText() + styleAdapter.getSelectedValue();
    }

    public final String getInputText() {
        return binding.promptInput.getText().toString();
    }

    public final String getNegativePrompt() {
        return binding.negativePromptInput.getText().toString();
    }

    /** The aspect ratio, e.g. "512x512". */
    public final String getAspectRatio() {
        // getSelectedItem returns null when the spinner has no entries, and toString would then
        // throw.
        return binding.aspectRatioSpinner.getSelectedItem().toString();
    }

    /** Prompt strength, 0 to 1 in steps of 0.1. */
    public final float getPromptStrength() {
        // Example: progress 7 gives 0.7.
        return binding.firstSlider.getProgress() / 10f;
    }

    /** Guidance scale, 0 to 20 in steps of 0.5. */
    public final float getGuidanceScale() {
        // Example: progress 15 gives 7.5.
        return binding.thirdSlider.getProgress() / 2f;
    }
}
