/*
 * Stores a pending image generation in the local app_database and then opens ProcessingActivity,
 * reading the settings from the screen that started the generation. Type 0 reads
 * CreationActivity's getters, widgets and style adapter. Any other type reads
 * PictureShowActivity's stored fields, and also reloads the rewarded ad for non-premium users.
 * Each run builds its own database instance, inserts one GenerationRecord and closes the instance.
 * PictureShowCallback starts type 1 on a new Thread. The host must be the activity that matches
 * the type, or the cast in run throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;

import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import app.task.ContextHost;

import storage.RoomBuilder;

import java.util.Date;

import dbutil.RoomHelper;

import processing.GenerationRecord;

public final class SaveGenerationTask implements Runnable {
    public final int type;
    /**
     * Cast in run to CreationActivity for type 0 and to PictureShowActivity for any other type.
     */
    public final ContextHost host;
    /** The estimated seconds the API reported, e.g. "12.7"; empty when it gave none. */
    public final String eta;
    public final String fetchId;
    public final String sourceImageLink;
    public final String sourceImageName;

    public SaveGenerationTask(ContextHost contextHost, String eta, String fetchId, String sourceImageLink, String sourceImageName, int type) {
        this.type = type;
        this.host = contextHost;
        this.eta = eta;
        this.fetchId = fetchId;
        this.sourceImageLink = sourceImageLink;
        this.sourceImageName = sourceImageName;
    }

    @Override
    public final void run() {
        // The estimated wait in seconds, worked out from eta the same way in both branches and
        // then used for both readyTime and estimatedTime.
        int seconds;
        switch (this.type) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) this.host;
                // Whole seconds of the reported estimate plus one; 60 when none was reported.
                if (this.eta.isEmpty()) {
                    seconds = 60;
                } else {
                    // The estimate must contain a '.'. For example, "12.7" gives 12 + 1 = 13
                    // seconds.
                    seconds = Integer.parseInt(this.eta.substring(0, this.eta.indexOf("."))) + 1;
                }
                // The record is filled in full before the insert, and both branches set the same
                // fields.
                GenerationRecord generationRecord = new GenerationRecord();
                // readyTime is an estimated end in epoch milliseconds: now plus seconds * 1000,
                // so 13 seconds adds 13000 ms.
                generationRecord.readyTime = new Date().getTime() + (seconds * 1000);
                // estimatedTime keeps the wait in seconds, while readyTime holds the absolute end
                // time.
                generationRecord.estimatedTime = seconds;
                generationRecord.fetchId = this.fetchId;
                // The settings are read from the activity when this runs, not when the request was
                // sent.
                generationRecord.generateType = creationActivity.generateMode;
                generationRecord.prompt = creationActivity.getInputText();
                generationRecord.negativePrompt = creationActivity.getNegativePrompt();
                generationRecord.aspectRatio = creationActivity.getAspectRatio();
                generationRecord.sourceImageLink = this.sourceImageLink;
                generationRecord.sourceImageName = this.sourceImageName;
                // The style is stored on its own field from the adapter's selected value. It is
                // not part of the stored prompt.
                generationRecord.style = creationActivity.styleAdapter.getSelectedValue();
                generationRecord.numberOfImages = creationActivity.imageCount;
                generationRecord.enhancePrompt = creationActivity.binding.optionSwitch.isChecked();
                generationRecord.promptStrength = creationActivity.getPromptStrength();
                // The second slider's progress starts at 0, so progress 0 is stored as 1 step.
                // This matches the value SeekBarListener shows in that slider's label.
                generationRecord.denoisingSteps = creationActivity.binding.secondSlider.getProgress() + 1;
                generationRecord.guidanceScale = creationActivity.getGuidanceScale();
                // A fresh instance is built for this single insert and closed right after it.
                RoomBuilder builder = RoomHelper.databaseBuilder(creationActivity, AppDatabase.class, "app_database");
                builder.applyDefaults();
                AppDatabase database = (AppDatabase) builder.build();
                database.generationDao().insert(generationRecord);
                database.close();
                // The insert has finished before ProcessingActivity starts, so the new record is
                // already stored when that screen opens.
                creationActivity.startActivity(new Intent(creationActivity, ProcessingActivity.class));
                return;
            default:
                PictureShowActivity pictureShowActivity = (PictureShowActivity) this.host;
                // Same estimate rule as type 0: 60 seconds when empty, otherwise whole seconds
                // plus one.
                if (this.eta.isEmpty()) {
                    seconds = 60;
                } else {
                    seconds = Integer.parseInt(this.eta.substring(0, this.eta.indexOf("."))) + 1;
                }
                GenerationRecord generationRecord2 = new GenerationRecord();
                generationRecord2.readyTime = new Date().getTime() + (seconds * 1000);
                generationRecord2.estimatedTime = seconds;
                generationRecord2.fetchId = this.fetchId;
                // The picture screen keeps its settings as plain fields, so they are copied
                // directly without going through widgets.
                generationRecord2.generateType = pictureShowActivity.generateMode;
                generationRecord2.prompt = pictureShowActivity.inputText;
                generationRecord2.negativePrompt = pictureShowActivity.negativePrompt;
                generationRecord2.aspectRatio = pictureShowActivity.aspectRatio;
                generationRecord2.sourceImageLink = this.sourceImageLink;
                generationRecord2.sourceImageName = this.sourceImageName;
                // selectedStyle is the same value the regenerate click appends to the text prompt.
                generationRecord2.style = pictureShowActivity.selectedStyle;
                generationRecord2.numberOfImages = pictureShowActivity.imageCount;
                generationRecord2.enhancePrompt = pictureShowActivity.enhancePrompt;
                generationRecord2.promptStrength = pictureShowActivity.promptStrength;
                generationRecord2.denoisingSteps = pictureShowActivity.denoisingSteps;
                generationRecord2.guidanceScale = pictureShowActivity.guidanceScale;
                RoomBuilder builder2 = RoomHelper.databaseBuilder(pictureShowActivity, AppDatabase.class, "app_database");
                builder2.applyDefaults();
                AppDatabase database2 = (AppDatabase) builder2.build();
                database2.generationDao().insert(generationRecord2);
                database2.close();
                // As in type 0, the processing screen is started only after the record is stored
                // and the database is closed.
                pictureShowActivity.startActivity(new Intent(pictureShowActivity, ProcessingActivity.class));
                // Premium users stop here. Other users get the rewarded ad reloaded after each
                // queued regeneration.
                if (pictureShowActivity.isPremium) {
                    return;
                }
                pictureShowActivity.rewardedAdHelper.reload();
                return;
        }
    }
}
