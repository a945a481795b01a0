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

/**
 * Records a pending generation in the database, then opens ProcessingActivity. Type 0 reads its
 * state from a CreationActivity host and any other type from a PictureShowActivity host; a host of
 * the wrong class throws ClassCastException. It does a blocking database insert, so it is started
 * on its own thread.
 */
public final class SaveGenerationTask implements Runnable {
    public final int type;
    public final ContextHost host;
    public final String duration;
    public final String prompt;
    public final String style;
    public final String size;

    public SaveGenerationTask(ContextHost contextHost, String duration, String prompt, String style, String size, int type) {
        this.type = type;
        this.host = contextHost;
        this.duration = duration;
        this.prompt = prompt;
        this.style = style;
        this.size = size;
    }

    @Override
    public final void run() {
        int seconds;
        switch (this.type) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) this.host;
                // Whole seconds of the reported duration plus one; 60 when none was reported.
                if (this.duration.isEmpty()) {
                    seconds = 60;
                } else {
                    String durationText = this.duration;
                    // The duration must contain a '.'. For example, "12.7" gives 12 + 1 = 13
                    // seconds.
                    seconds = Integer.parseInt(durationText.substring(0, durationText.indexOf("."))) + 1;
                }
                GenerationRecord generationRecord = new GenerationRecord();
                // readyTime is an estimated end in epoch milliseconds: now plus seconds * 1000,
                // so 13 seconds adds 13000 ms.
                generationRecord.readyTime = new Date().getTime() + (seconds * 1000);
                generationRecord.estimatedTime = seconds;
                generationRecord.fetchId = this.prompt;
                generationRecord.generateType = creationActivity.generateMode;
                generationRecord.prompt = creationActivity.getInputText();
                generationRecord.negativePrompt = creationActivity.getPrimaryOption();
                generationRecord.aspectRatio = creationActivity.getSecondaryOption();
                generationRecord.sourceImageLink = this.style;
                generationRecord.sourceImageName = this.size;
                generationRecord.style = creationActivity.styleAdapter.getSelectedValue();
                generationRecord.numberOfImages = creationActivity.imageCount;
                generationRecord.enhancePrompt = creationActivity.binding.optionSwitch.isChecked();
                generationRecord.promptStrength = creationActivity.getFirstSliderValue();
                // The second slider is stored as progress + 1, the same offset its label shows, so
                // progress 0 is saved as 1.
                generationRecord.denoisingSteps = creationActivity.binding.secondSlider.getProgress() + 1;
                generationRecord.guidanceScale = creationActivity.getThirdSliderValue();
                // A new database builder named "app_database" is made on each run. The insert
                // finishes before ProcessingActivity is started.
                RoomBuilder builder = RoomHelper.databaseBuilder(creationActivity, AppDatabase.class, "app_database");
                builder.applyDefaults();
                AppDatabase database = (AppDatabase) builder.build();
                database.generationDao().insert(generationRecord);
                database.close();
                creationActivity.startActivity(new Intent(creationActivity, ProcessingActivity.class));
                return;
            default:
                PictureShowActivity pictureShowActivity = (PictureShowActivity) this.host;
                // Same duration rule as type 0: 60 seconds when empty, otherwise whole seconds
                // plus one.
                if (this.duration.isEmpty()) {
                    seconds = 60;
                } else {
                    String durationText2 = this.duration;
                    seconds = Integer.parseInt(durationText2.substring(0, durationText2.indexOf("."))) + 1;
                }
                GenerationRecord generationRecord2 = new GenerationRecord();
                generationRecord2.readyTime = new Date().getTime() + (seconds * 1000);
                generationRecord2.estimatedTime = seconds;
                generationRecord2.fetchId = this.prompt;
                generationRecord2.generateType = pictureShowActivity.generateMode;
                generationRecord2.prompt = pictureShowActivity.inputText;
                generationRecord2.negativePrompt = pictureShowActivity.primaryOption;
                generationRecord2.aspectRatio = pictureShowActivity.secondaryOption;
                generationRecord2.sourceImageLink = this.style;
                generationRecord2.sourceImageName = this.size;
                generationRecord2.style = pictureShowActivity.selectedStyle;
                generationRecord2.numberOfImages = pictureShowActivity.imageCount;
                generationRecord2.enhancePrompt = pictureShowActivity.switchEnabled;
                generationRecord2.promptStrength = pictureShowActivity.firstSliderValue;
                generationRecord2.denoisingSteps = pictureShowActivity.secondSliderValue;
                generationRecord2.guidanceScale = pictureShowActivity.thirdSliderValue;
                RoomBuilder builder2 = RoomHelper.databaseBuilder(pictureShowActivity, AppDatabase.class, "app_database");
                builder2.applyDefaults();
                AppDatabase database2 = (AppDatabase) builder2.build();
                database2.generationDao().insert(generationRecord2);
                database2.close();
                pictureShowActivity.startActivity(new Intent(pictureShowActivity, ProcessingActivity.class));
                // For users without premium, the rewarded ad is reloaded once the generation is
                // queued.
                if (pictureShowActivity.isPremium) {
                    return;
                }
                pictureShowActivity.rewardedAdHelper.reload();
                return;
        }
    }
}
