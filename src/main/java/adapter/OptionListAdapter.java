/*
 * Drives two kinds of list, chosen by the viewType fixed at construction. Type 0 shows sample
 * prompts with an image, and each sample row opens CreationActivity through OpenItemClickListener.
 * Any other type shows style cards, where a tap goes to SelectionClickListener mode 1 so that only
 * one card is selected. getSelectedValue then reads back the value of that selected card.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavotro.ai.imagegenerator.R;

import java.util.ArrayList;
import java.util.List;

import rows.SampleItem;
import rows.SampleViewHolder;
import rows.StyleItem;
import rows.StyleViewHolder;

public final class OptionListAdapter extends RecyclerView.Adapter {
    
    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
	public final int viewType;


	/**
	 * Both branches set the same fields, so the type changes only how the later methods treat the
	 * list, not how it is stored.
	 */
	public OptionListAdapter(Context ctx, ArrayList list, int type) {
		viewType = type;
		switch (viewType) {
			case 1: {
				this.context = ctx;
				this.inflater = LayoutInflater.from(ctx);
				this.items = list;
				break;
			}
			default: {
				this.context = ctx;
				this.inflater = LayoutInflater.from(ctx);
				this.items = list;
				break;
			}
		}
	}


	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// RecyclerView's own viewType argument is ignored and the field is used instead, so every
		// row in one adapter uses the same layout.
		switch (this.viewType) {
			case 0: {
				View view = inflater.inflate(R.layout.item_sample_list, parent, false);
				return new SampleViewHolder(view);
			}
			default: {
				View view = inflater.inflate(R.layout.item_styles_list, parent, false);
				return new StyleViewHolder(view);
			}
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		switch (this.viewType) {
			case 0: {
				SampleViewHolder vh = (SampleViewHolder) holder;
					// View.post queues the runnable on the row view, so it runs after this bind
					// call returns and not within it.
					vh.root.post(new androidx.activity.b_2(vh, 11));
					
					SampleItem item = (SampleItem) this.items.get(pos);
					Glide.with(context).load(item.imageRes).into(vh.image);
					vh.promptText.setText(item.prompt);
					vh.actionView.setOnClickListener(new OpenItemClickListener(this, item, 1));
				break;
			}
			default:{
				StyleViewHolder vh = (StyleViewHolder) holder;
				StyleItem item = (StyleItem) this.items.get(pos);
					Glide.with(context).load(item.imageRes).into(vh.image);
					vh.titleText.setText(item.title);
					vh.card.setOnClickListener(new SelectionClickListener(this, pos, 1));
					int color;
					// The colour is set in both cases because cards are recycled; otherwise a
					// reused card could keep the highlight of another item.
					if (item.selected) {
						color = context.getResources().getColor(R.color.colorPrimary);
					} else {
						color = context.getResources().getColor(android.R.color.transparent);
					}
					vh.card.setCardBackgroundColor(color);
				break;
			}
		}
	}

	@Override
	public final int getItemCount() {
		switch (this.viewType) {
			case 0: {
				return this.items.size();
			}
			default: {
				return this.items.size();
			}
		}
	}

	/**
	 * Returns the value of the first selected item, or an empty string when none is selected.
	 * Every item is cast to StyleItem, so this only suits an adapter built with a style type, not
	 * type 0.
	 */
	public final String getSelectedValue() {
		for (int i = 0; i < this.items.size(); i++) {
			if (((StyleItem) this.items.get(i)).selected) {
				return ((StyleItem) this.items.get(i)).value;
			}
		}
		return "";
	}
}
