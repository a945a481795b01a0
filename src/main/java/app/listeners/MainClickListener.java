/*
 * Opens another screen from MainActivity, with the screen chosen by the type given at
 * construction. Type 0 opens the purchase screen, 1 the processing screen, 2 the creation screen
 * in text mode, and any other type the creation screen in image mode. The mode is passed as the
 * extra_generate_mode string, using the same literals that the listeners here compare generateMode
 * against.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PurchaseActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            this.activity.startActivity(new Intent(this.activity, PurchaseActivity.class));
        } else if (type == 1) {
            this.activity.startActivity(new Intent(this.activity, ProcessingActivity.class));
        } else if (type == 2) {
            // Both creation buttons open the same activity. Only the extra tells it which mode to
            // use.
            Intent intent = new Intent(this.activity, CreationActivity.class);
            intent.putExtra("extra_generate_mode", "generate_with_text");
            this.activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(this.activity, CreationActivity.class);
            intent2.putExtra("extra_generate_mode", "generate_with_image");
            this.activity.startActivity(intent2);
        }
    }
}
