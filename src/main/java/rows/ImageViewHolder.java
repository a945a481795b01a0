/*
 * Finds the thumbnail and selection-mark views once, when the row is created, so rebinding a
 * recycled row reuses them without new lookups.
 */
package rows;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.R;

/**
 * Row of item_image_list: the thumbnail, its selection mark and the clickable container.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView image;
    public final View selectedMark;

    public ImageViewHolder(View view) {
        super(view);
        // The whole row is the click target, not just the image.
        container = view;
        image = view.findViewById(R.id.image);
        selectedMark = view.findViewById(R.id.selectedMark);
    }
}
