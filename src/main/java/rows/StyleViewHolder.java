/*
 * Finds a style row's image and title once, at creation, and keeps the row itself as its card.
 */
package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.quavotro.ai.imagegenerator.R;

/**
 * Row of item_styles_list: the style's card, picture and title.
 */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView titleText;

    public StyleViewHolder(View view) {
        super(view);
        // The cast requires the row's root view to be a MaterialCardView; any other root throws
        // ClassCastException when the holder is built.
        card = (MaterialCardView) view;
        image = view.findViewById(R.id.image);
        titleText = view.findViewById(R.id.titleText);
    }
}
