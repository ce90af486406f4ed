/*
 * Shows a list of strings in a RecyclerView, one text row per string, and reports row taps to a
 * listener the caller registers. onCreateViewHolder inflates a row and wraps it in
 * NormalViewHolder, whose text view ButterKnife binds. onBindViewHolder fills the row from the
 * list and installs the click handler. The adapter keeps the caller's list by reference, so
 * changes to that list show only after the caller notifies the adapter.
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
 * <p/>
 *
 */
public class NormalSelectAdapter extends RecyclerView.Adapter {
    private ArrayList<String> items;
    private Context context;
    private int mode = 1;

    public NormalSelectAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music_select_normal, parent, false);
        // Replaces the inflated params so each row spans the parent's width and is as tall as its
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final NormalViewHolder viewHolder = new NormalViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;
        // position must lie within items, because get throws otherwise; getItemCount reports
        // items.size() to keep RecyclerView inside that range.
        final String item = items.get(position);
        viewHolder.tvItemName.setText(item);
        // The row carries its string as its tag, and the click handler reads it back from the view
        // it receives.
        viewHolder.itemView.setTag(item);
        // Each bind sets a new handler, replacing the one left from the view's earlier use.
        // getLayoutPosition gives the row's position at click time, not at bind time. With no
        // listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, (String) v.getTag(), viewHolder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind looks up the row's text view once in the constructor, so later binds reuse
     * the field.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public NormalViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; setting null again turns off click
     * reports.
     */
    private OnRecyclerViewItemClickListener listener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
