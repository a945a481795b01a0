package app.listeners;

import android.content.Intent;

import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import app.task.ContextHost;

import roomdb.RoomBuilder;

import java.util.Date;

import dbhelpers.RoomHelper;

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
                int creationFlag = CreationActivity.NO_FLAG;
                creationActivity.getClass();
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
                // finishTime is an estimated end in epoch milliseconds: now plus seconds * 1000,
                // so 13 seconds adds 13000 ms.
                generationRecord.finishTime = new Date().getTime() + (seconds * 1000);
                generationRecord.durationSeconds = seconds;
                generationRecord.prompt = this.prompt;
                generationRecord.generateMode = creationActivity.generateMode;
                generationRecord.inputText = creationActivity.getInputText();
                generationRecord.primaryOption = creationActivity.getPrimaryOption();
                generationRecord.secondaryOption = creationActivity.getSecondaryOption();
                generationRecord.style = this.style;
                generationRecord.size = this.size;
                generationRecord.selectedStyle = creationActivity.styleAdapter.getSelectedStyle();
                generationRecord.imageCount = creationActivity.imageCount;
                generationRecord.switchEnabled = creationActivity.binding.optionSwitch.isChecked();
                generationRecord.firstSliderValue = creationActivity.getFirstSliderValue();
                // The second slider is stored as progress + 1, the same offset its label shows, so
                // progress 0 is saved as 1.
                generationRecord.secondSliderValue = creationActivity.binding.secondSlider.getProgress() + 1;
                generationRecord.thirdSliderValue = creationActivity.getThirdSliderValue();
                // A new database builder named "app_database" is made on each run. The insert
                // finishes before ProcessingActivity is started.
                RoomBuilder builder = RoomHelper.createBuilder(creationActivity, AppDatabase.class, "app_database");
                builder.configure();
                ((AppDatabase) builder.build()).generationDao().insert(generationRecord);
                creationActivity.startActivity(new Intent(creationActivity, ProcessingActivity.class));
                return;
            default:
                PictureShowActivity pictureShowActivity = (PictureShowActivity) this.host;
                int pictureShowFlag = PictureShowActivity.NO_FLAG;
                pictureShowActivity.getClass();
                // Same duration rule as type 0: 60 seconds when empty, otherwise whole seconds
                // plus one.
                if (this.duration.isEmpty()) {
                    seconds = 60;
                } else {
                    String durationText2 = this.duration;
                    seconds = Integer.parseInt(durationText2.substring(0, durationText2.indexOf("."))) + 1;
                }
                GenerationRecord generationRecord2 = new GenerationRecord();
                generationRecord2.finishTime = new Date().getTime() + (seconds * 1000);
                generationRecord2.durationSeconds = seconds;
                generationRecord2.prompt = this.prompt;
                generationRecord2.generateMode = pictureShowActivity.generateMode;
                generationRecord2.inputText = pictureShowActivity.inputText;
                generationRecord2.primaryOption = pictureShowActivity.primaryOption;
                generationRecord2.secondaryOption = pictureShowActivity.secondaryOption;
                generationRecord2.style = this.style;
                generationRecord2.size = this.size;
                generationRecord2.selectedStyle = pictureShowActivity.selectedStyle;
                generationRecord2.imageCount = pictureShowActivity.imageCount;
                generationRecord2.switchEnabled = pictureShowActivity.switchEnabled;
                generationRecord2.firstSliderValue = pictureShowActivity.firstSliderValue;
                generationRecord2.secondSliderValue = pictureShowActivity.secondSliderValue;
                generationRecord2.thirdSliderValue = pictureShowActivity.thirdSliderValue;
                RoomBuilder builder2 = RoomHelper.createBuilder(pictureShowActivity, AppDatabase.class, "app_database");
                builder2.configure();
                ((AppDatabase) builder2.build()).generationDao().insert(generationRecord2);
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
