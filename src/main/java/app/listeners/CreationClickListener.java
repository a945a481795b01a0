package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.dialog.BuyFullVersionDialog;

/**
 * Click handler for CreationActivity; types 0 to 4 have their own actions, and any other value
 * starts generation.
 */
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
                CreationActivity creationActivity = this.activity;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The picked image comes back to the activity under request code 123.
                creationActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 123);
                return;
            case 1:
                // Visibility 0 is VISIBLE and 8 is GONE. The arrow points down while the panel is
                // collapsed and up while it is open.
                if (this.activity.binding.optionsLayout.getVisibility() == 0) {
                    this.activity.binding.optionsLayout.setVisibility(8);
                    this.activity.binding.arrowIcon.setImageResource(R.drawable.arrow_down);
                    return;
                } else {
                    this.activity.binding.optionsLayout.setVisibility(0);
                    this.activity.binding.arrowIcon.setImageResource(R.drawable.arrow_up);
                    return;
                }
            case 2:
                SwitchMaterial switchMaterial = this.activity.binding.optionSwitch;
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            case 3:
                CreationActivity creationActivity2 = this.activity;
                // Users without premium get the purchase dialog and the count stays as it is.
                if (!creationActivity2.isPremium) {
                    new BuyFullVersionDialog(this.activity, new CreationCallback(creationActivity2, 1)).show();
                    return;
                } else {
                    int count = creationActivity2.imageCount;
                    // The + and - branches keep imageCount within 1 to 4; for example, at 4
                    // another + click changes nothing.
                    if (count < 4) {
                        int newCount = count + 1;
                        creationActivity2.imageCount = newCount;
                        creationActivity2.binding.imageCountText.setText(String.valueOf(newCount));
                        return;
                    }
                    return;
                }
            case 4:
                CreationActivity creationActivity3 = this.activity;
                if (!creationActivity3.isPremium) {
                    new BuyFullVersionDialog(this.activity, new CreationCallback(creationActivity3, 2)).show();
                    return;
                } else {
                    // Decreasing stops at 1, so at least one image is always requested.
                    if (creationActivity3.imageCount > 1) {
                        CreationActivity creationActivity4 = creationActivity3;
                        int newCount = creationActivity4.imageCount - 1;
                        creationActivity4.imageCount = newCount;
                        creationActivity3.binding.imageCountText.setText(String.valueOf(newCount));
                        return;
                    }
                    return;
                }
            default:
                CreationActivity.onGenerateClicked(this.activity);
                return;
        }
    }
}
