/*
 * Looks up the row's image and three text views once, at creation, so each rebind of a recycled
 * row only sets their content.
 */
package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.R;

/**
 * Row of item_processing_list: prompt, estimated time, status and picture of one generation.
 */
public final class ProcessingViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView image;
    public final TextView promptText;
    public final TextView timeText;
    public final TextView statusText;

    public ProcessingViewHolder(View view) {
        super(view);
        // The row view itself serves as the container, so a click listener set on it covers the
        // whole row.
        container = view;
        image = view.findViewById(R.id.image);
        promptText = view.findViewById(R.id.promptText);
        timeText = view.findViewById(R.id.timeText);
        statusText = view.findViewById(R.id.statusText);
    }
}
