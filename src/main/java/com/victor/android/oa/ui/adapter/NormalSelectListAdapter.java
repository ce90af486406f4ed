/*
 * Lists strings in a RecyclerView with one text row per entry and passes row taps to a registered
 * listener. It works the same way as NormalSelectAdapter but has its own listener interface and
 * DataViewHolder. Rows come from item_music_select_normal. onBindViewHolder sets the text, stores
 * the string as the row's tag and installs the click handler.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;

import java.util.ArrayList;

/**
 * 通用数据选择类Adapter
 * <p>
 */
public class NormalSelectListAdapter extends RecyclerView.Adapter{
	private ArrayList<String> items;
	private Context context;

	public NormalSelectListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;

    }
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 final View view = LayoutInflater.from(parent.getContext())
	                .inflate(R.layout.item_music_select_normal, parent, false);
		 // Forces each row to full parent width and content height, whatever the inflated layout
		 // asked for.
		 view.setLayoutParams(new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT,
	                ViewGroup.LayoutParams.WRAP_CONTENT));
		 final DataViewHolder viewHolder = new DataViewHolder(view);
		 
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		 final DataViewHolder viewHolder=(DataViewHolder)holder;
		 // position must lie within items; getItemCount returns items.size() so RecyclerView stays
		 // in that range.
		 final String item = items.get(position);
		 viewHolder.tvItemName.setText(item);
		 viewHolder.itemView.setTag(item);
		 // The handler replaces any earlier one on the recycled view. It reads the string from the
		 // tag and the position from getLayoutPosition at tap time, and does nothing while no
		 // listener is set.
		 viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if (listener != null) {
					 listener.onItemClick(v,(String)v.getTag(),viewHolder.getLayoutPosition());
				 }
			 }
		 });

	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener listener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

	static class DataViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_item_name)
		TextView tvItemName;
		public DataViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
