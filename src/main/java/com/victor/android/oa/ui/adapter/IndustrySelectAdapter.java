/*
 * Lists IndustryData entries in a RecyclerView, showing each industry's name in a row whose second
 * text view is always hidden. onCreateViewHolder inflates a row into a NormalViewHolder, and
 * onBindViewHolder sets the text and a click handler. The handler passes three things to the
 * listener given to setOnItemClickListener: the clicked view, the entry stored as that view's tag
 * and the holder's current layout position.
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
import com.victor.android.oa.model.IndustryData;

import java.util.ArrayList;

/**
 * 行业选择列表
 */
public class IndustrySelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<IndustryData> industries;
    private int mode = 1;
    /**
     * Null until set; row clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public IndustrySelectAdapter(Context context, ArrayList<IndustryData> industries) {
        this.context = context;
        this.industries = industries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_industry_select, parent, false);
        convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NormalViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;
        final IndustryData data = industries.get(position);
        viewHolder.tvItemName.setText(data.getIndustryName());
        // Hidden on every bind, so this view never shows in this list even when a recycled row had
        // it visible.
        viewHolder.cbMembers.setVisibility(View.GONE);

        // The click handler reads the entry back from this tag, and each bind overwrites it, so a
        // recycled row reports its current entry.
        viewHolder.itemView.setTag(data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // getLayoutPosition is read at click time, so it reflects the row's place in
                    // the current layout rather than the position passed to this bind.
                    itemClickListener.onItemClick(v, (IndustryData) v.getTag(), viewHolder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly.
        return industries.size();
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvItemName)
        TextView tvItemName;
        @Bind(R.id.cbMembers)
        TextView cbMembers;

        public NormalViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 设置子条目的监听器
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 子条目的监听接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, IndustryData data, int position);
    }
}
