/*
 * Handles the save, regenerate and share buttons of the picture screen. Saving needs a loaded
 * bitmap and, below Android 10, the storage permission. The permission is requested with code
 * 6969, or the user is sent to the app settings once a rationale is due. Regeneration reuses the
 * settings stored on the activity: premium users call the generator directly in text or image
 * mode, others need a rewarded ad first or see the daily limit message. Sharing passes the writer,
 * the bitmap and ImageEffectTask 17 to a new thread.
 */
package app.listeners;

import app.ads.ConnectivityTask;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import java.util.Objects;

import app.effects.ImageEffectTask;

import generation.SharedImageWriter;

import snackbar.SnackbarHelper;

/**
 * Click handler for PictureShowActivity: type 0 saves the shown image, 1 regenerates, and any
 * other value shares it, writing the file on a background thread.
 */
public final class PictureShowClickListener implements View.OnClickListener {
    public final int type;
    public final PictureShowActivity activity;

    public PictureShowClickListener(PictureShowActivity pictureShowActivity, int type) {
        this.type = type;
        this.activity = pictureShowActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Before a bitmap exists, the save tap does nothing.
                if (this.activity.bitmap != null) {
                    PictureShowActivity pictureShowActivity = this.activity;
                    // The storage permission is only needed below Android 10.
                    boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            || ContextCompat.checkSelfPermission(pictureShowActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (granted) {
                        // saveImage runs on the click's thread once the permission condition
                        // holds.
                        this.activity.saveImage();
                        return;
                    }
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Below API M the rationale check is skipped, and the request is made directly
                    // at the end.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(pictureShowActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!showRationale) {
                            // With no rationale due, the system dialog is shown, and its result
                            // reaches the activity under request code 6969.
                            ActivityCompat.requestPermissions(pictureShowActivity, permissions, 6969);
                            return;
                        }
                        // Once a rationale is due, the app settings screen is opened instead of asking again.
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + pictureShowActivity.getPackageName()));
                            pictureShowActivity.startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                            // If the settings screen cannot be opened, the tap does nothing more.
                            return;
                        }
                    }
                    ActivityCompat.requestPermissions(pictureShowActivity, permissions, 6969);
                    return;
                }
                return;
            case 1:
                // Premium users regenerate at once. A generateMode other than the two known
                // strings does nothing.
                if (this.activity.isPremium) {
                    if ("generate_with_text".equals(this.activity.generateMode)) {
                        this.activity.progressDialog.show();
                        // Text mode adds the selected style directly to the input text with no
                        // separator, so "a cat" and ", oil" give "a cat, oil". The result goes to
                        // ConnectivityTask 17, not to PictureShowCallback.
                        this.activity.generator.requestTextToImage(this.activity.inputText + this.activity.selectedStyle, this.activity.negativePrompt, this.activity.imageCount, this.activity.aspectRatio, this.activity.enhancePrompt, this.activity.denoisingSteps, this.activity.guidanceScale, new ConnectivityTask(this.activity, 17));
                        return;
                    } else if ("generate_with_image".equals(this.activity.generateMode)) {
                        this.activity.progressDialog.show();
                        // Image mode sends the stored source link and the input text without the
                        // style, adds the prompt strength, and reports to a new
                        // PictureShowCallback.
                        this.activity.generator.requestImageToImage(this.activity.sourceImageLink, this.activity.inputText, this.activity.negativePrompt, this.activity.imageCount, this.activity.aspectRatio, this.activity.enhancePrompt, this.activity.promptStrength, this.activity.denoisingSteps, this.activity.guidanceScale, new PictureShowCallback(this.activity));
                        return;
                    } else {
                        return;
                    }
                } else if (this.activity.rewardedAdHelper.requestAd()) {
                    SnackbarHelper snackbar = SnackbarHelper.make(this.activity.binding.rootLayout, this.activity.getString(R.string.loading_ad_message), SnackbarHelper.LENGTH_SHORT);
                    snackbar.prepare();
                    snackbar.show();
                    this.activity.binding.regenerateButton.setIcon(null);
                    this.activity.binding.regenerateButton.setText(" ");
                    this.activity.binding.loadingLayout.setVisibility(View.VISIBLE);
                    this.activity.binding.regenerateButton.setEnabled(false);
                    return;
                } else {
                    // When requestAd returns false, the daily limit message is shown and nothing
                    // else changes.
                    SnackbarHelper snackbar = SnackbarHelper.make(this.activity.binding.rootLayout, this.activity.getString(R.string.daily_limit_over), SnackbarHelper.LENGTH_SHORT);
                    snackbar.prepare();
                    snackbar.show();
                    return;
                }
            default:
                SharedImageWriter sharedImageWriter = this.activity.sharedImageWriter;
                Bitmap bitmap = this.activity.bitmap;
                // The writer, the bitmap reference and the follow-up task are all taken on the
                // click's thread and then handed to the new thread.
                ImageEffectTask shareActions = new ImageEffectTask(this.activity, 17);
                // A missing writer throws here, on the click, before the thread is started.
                Objects.requireNonNull(sharedImageWriter);
                new Thread(new androidx.emoji2.text.n_2(sharedImageWriter, shareActions, bitmap, 8)).start();
                return;
        }
    }
}
