/*
 * Keeps the three slider labels of CreationActivity in step with their sliders, with the slider
 * chosen by type. The first and third labels show the activity's prompt strength and guidance
 * scale getters. The second label shows the raw progress plus one, so progress 0 reads 1.
 */
package app.listeners;

import android.widget.SeekBar;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final CreationActivity activity;

    public SeekBarListener(CreationActivity creationActivity, int type) {
        this.type = type;
        this.activity = creationActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                this.activity.binding.firstSliderLabel.setText(String.valueOf(this.activity.getPromptStrength()));
                return;
            case 1:
                // The offset matches SaveGenerationTask, which stores this slider's progress plus
                // one as the number of denoising steps.
                this.activity.binding.secondSliderLabel.setText(String.valueOf(progress + 1));
                return;
            default:
                this.activity.binding.thirdSliderLabel.setText(String.valueOf(this.activity.getGuidanceScale()));
                return;
        }
    }

    /**
     * Labels update on every progress change, so the start and end of a touch need no handling.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
