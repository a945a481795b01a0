/*
 * Lists GenerationRecord jobs, each with its prompt, an estimated ready time and a status label. A
 * ready record shows its first generated image, cropped to fill the view. A pending record shows a
 * waiting drawable, centred and unscaled. Tapping a row goes to OpenItemClickListener mode 0,
 * which acts only on ready records and hands this adapter to a background TaskDispatcher. The
 * constructor builds the Room database named "app_database" and keeps it in database.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.database.AppDatabase;
import com.quavotro.ai.imagegenerator.ui.activities.ProcessingActivity;

import storage.RoomBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dbutil.RoomHelper;

import processing.GenerationRecord;

import rows.ProcessingViewHolder;

public final class ProcessingListAdapter extends RecyclerView.Adapter {
    /**
     * DateFormat.format treats the Long as milliseconds since the epoch and prints the time of day
     * in the default zone. For example, 3_723_000 in UTC prints 01:02:03.
     */
    public final SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public final LayoutInflater inflater;
    public final Context context;
    public final List items;
    public final AppDatabase database;

    public ProcessingListAdapter(ProcessingActivity ctx, ArrayList list) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.items = list;
        // Room builds the database from the "app_database" file, and the result is kept for code
        // that gets this adapter, such as the dispatched task.
        RoomBuilder builder = RoomHelper.databaseBuilder(ctx, AppDatabase.class, "app_database");
        builder.applyDefaults();
        this.database = (AppDatabase) builder.build();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_processing_list, parent, false);
        return new ProcessingViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ProcessingViewHolder vh = (ProcessingViewHolder) holder;
        GenerationRecord item = (GenerationRecord) items.get(pos);
        vh.promptText.setText(item.prompt);
        String estimate =
                context.getString(R.string.estimated_time)
                        + " "
                        + dateFormatter.format(Long.valueOf(item.readyTime));
        vh.timeText.setText(estimate);

        ImageView img = vh.image;
        int resId;
        if (item.isReady) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestManager glide = Glide.with(context);
            // A ready record must have at least one url; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            String url = (String) item.imagesUrls.get(0);
            glide.load(url).into(img);
            resId = R.string.ready;
        } else {
            // CENTER shows the waiting drawable at its own size instead of cropping it like the
            // finished images.
            img.setScaleType(ImageView.ScaleType.CENTER);
            RequestManager glide = Glide.with(context);
            glide.load(R.drawable.waiting).into(img);
            resId = R.string.processing;
        }
        // This passes a string resource id, so the status label is looked up from resources.
        vh.statusText.setText(resId);

        vh.container.setOnClickListener(new OpenItemClickListener(this, item, 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
