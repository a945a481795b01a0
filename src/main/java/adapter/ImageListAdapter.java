/*
 * Binds a list of ImageItem rows into a RecyclerView. Each row loads its url with Glide and shows
 * a mark when that item is selected. Tapping a row hands off to SelectionClickListener in mode 0,
 * which rewrites the selected flags in this adapter's items list and passes the chosen url to the
 * PictureShowActivity held in host.
 */
package adapter;

import util.HostHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quavotro.ai.imagegenerator.R;

import java.util.ArrayList;
import java.util.List;

import rows.ImageItem;
import rows.ImageViewHolder;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * The selection listener casts host.value to PictureShowActivity, so it must hold that
     * activity when a row is tapped.
     */
    public final HostHolder host;
    /**
     * Shared with SelectionClickListener, which flips the selected flag on these same objects and
     * then asks this adapter to redraw.
     */
    public List items;

    public ImageListAdapter(Context ctx, ArrayList list, HostHolder main) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.items = list;
        this.host = main;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_list, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ImageViewHolder vh = (ImageViewHolder) holder;
        ImageItem item = (ImageItem) items.get(pos);
        RequestManager glide = Glide.with(context);
        glide.load(item.url).into(vh.image);

        // Both branches are needed because holders are recycled; without GONE, a reused row would
        // keep the mark from an earlier selected item.
        if (item.selected) {
            vh.selectedMark.setVisibility(View.VISIBLE);
        } else {
            vh.selectedMark.setVisibility(View.GONE);
        }
        // The index is fixed at bind time, and the listener reads items at that index when tapped.
        vh.container.setOnClickListener(new SelectionClickListener(this, pos, 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
