/*
 * Gives single-choice selection to two adapters. A click clears the selected flag on every item,
 * sets it on the clicked position and redraws the whole list. Mode 0 works on an ImageListAdapter
 * and also stores the chosen url on the host's PictureShowActivity and loads it. Any other mode
 * works on an OptionListAdapter's style items, and OptionListAdapter.getSelectedValue later reads
 * that choice.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import rows.ImageItem;
import rows.StyleItem;

import app.listeners.PictureShowCallback;

public final class SelectionClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public SelectionClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position was captured when the row was bound, so it must still be a valid index into
        // items or get throws.
        int pos = position;
        switch (this.mode) {
            
            case 0:{
                ImageListAdapter adapter = (ImageListAdapter) this.adapter;
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((ImageItem) adapter.items.get(i)).selected = false;
                }
                ((ImageItem) adapter.items.get(pos)).selected = true;
                // A full redraw is used because two rows change at once, the old selection and the
                // new one, and the list does not track which row was selected before.
                adapter.notifyDataSetChanged();

                String imagePath = ((ImageItem) adapter.items.get(pos)).url;
                // The selected url is stored on the activity before it is loaded, so the callback
                // sees the new choice.
                PictureShowActivity activity = (PictureShowActivity) adapter.host.value;
                activity.selectedImageUrl = imagePath;
                activity.loadSelectedImage(new PictureShowCallback(activity));
                break;
            }
            default:{
                OptionListAdapter adapter = (OptionListAdapter) this.adapter;
                for(int j = 0; j < adapter.items.size(); j++){
                    ((StyleItem) adapter.items.get(j)).selected = false;
                }
                ((StyleItem) adapter.items.get(pos)).selected = true;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
