/*
 * Finds the sample row's image, prompt text and action view once, at creation; root is the row
 * itself.
 */
package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.R;

/**
 * Row of item_sample_list; root is made square once laid out.
 */
public final class SampleViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView image;
    public final TextView promptText;
    public final View actionView;

    public SampleViewHolder(View view) {
        super(view);
        // Keeping the row itself as root lets code resize the whole row, not a child, once its
        // width is known.
        root = view;
        image = view.findViewById(R.id.image);
        promptText = view.findViewById(R.id.promptText);
        actionView = view.findViewById(R.id.actionView);
    }
}
