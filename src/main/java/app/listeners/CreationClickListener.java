/*
 * Handles clicks on the CreationActivity controls, with the action fixed by the type given at
 * construction. Type 0 opens a system image picker, 1 toggles the options panel, 2 flips the
 * option switch, 3 and 4 step the image count up or down, and any other type starts generation.
 * For non-premium users, taps on the count buttons open BuyFullVersionDialog instead, with a
 * CreationCallback of type 1 or 2. The count only moves while it is below 4 or above 1, so a count
 * that starts from 1 to 4 stays in that range.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.dialog.BuyFullVersionDialog;

public final class CreationClickListener implements View.OnClickListener {
    public final int type;
    public final CreationActivity activity;

    public CreationClickListener(CreationActivity creationActivity, int type) {
        this.type = type;
        this.activity = creationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chosen image comes back to the activity's onActivityResult under request
                // code 123.
                this.activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 123);
                return;
            case 1:
                // The arrow points down while the panel is collapsed and up while it is open.
                if (this.activity.binding.optionsLayout.getVisibility() == View.VISIBLE) {
                    this.activity.binding.optionsLayout.setVisibility(View.GONE);
                    this.activity.binding.arrowIcon.setImageResource(R.drawable.arrow_down);
                    return;
                } else {
                    this.activity.binding.optionsLayout.setVisibility(View.VISIBLE);
                    this.activity.binding.arrowIcon.setImageResource(R.drawable.arrow_up);
                    return;
                }
            case 2:
                SwitchMaterial switchMaterial = this.activity.binding.optionSwitch;
                // Tapping the row has the same effect as tapping the switch itself: checked
                // becomes unchecked, and unchecked becomes checked.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            case 3:
                if (!this.activity.isPremium) {
                    new BuyFullVersionDialog(this.activity, new CreationCallback(this.activity, 1)).show();
                    return;
                } else {
                    int count = this.activity.imageCount;
                    // At 4 the tap does nothing. For example, a count of 3 becomes 4, and the
                    // label then shows 4.
                    if (count < 4) {
                        int newCount = count + 1;
                        this.activity.imageCount = newCount;
                        // The label is set from the same new value that was stored, so the label
                        // and imageCount stay equal.
                        this.activity.binding.imageCountText.setText(String.valueOf(newCount));
                        return;
                    }
                    return;
                }
            case 4:
                if (!this.activity.isPremium) {
                    new BuyFullVersionDialog(this.activity, new CreationCallback(this.activity, 2)).show();
                    return;
                } else {
                    // At 1 the tap does nothing, so this button never takes the count below 1. For
                    // example, 2 becomes 1.
                    if (this.activity.imageCount > 1) {
                        int newCount = this.activity.imageCount - 1;
                        this.activity.imageCount = newCount;
                        this.activity.binding.imageCountText.setText(String.valueOf(newCount));
                        return;
                    }
                    return;
                }
            default:
                // Any type other than 0 to 4 reaches this line and calls the activity's static
                // generate handler.
                CreationActivity.onGenerateClicked(this.activity);
                return;
        }
    }
}
