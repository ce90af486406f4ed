/*
 * Shows city names in a RecyclerView, one text row per string, and passes the tapped row's string
 * and position to an optional click listener. The adapter keeps the list it is given. To change
 * what is shown, the caller edits that list and notifies the adapter.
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
 * 功能描述：选择城市的adapter
 */
public class SelectCityAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> cities;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public SelectCityAdapter(Context context, ArrayList<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_district_item, parent, false);
        // Row width is forced to match the parent, and height to wrap its content.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new DistrictViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DistrictViewHolder viewHolder = (DistrictViewHolder) holder;
        String data = cities.get(position);
        viewHolder.tvItemName.setText(data);

        // The tapped string is read back from this tag, and the position is taken from the holder
        // at the moment of the tap, so both match the row as it is now laid out.
        viewHolder.itemView.setTag(data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback is made until setOnItemClickListener has been called.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, (String) view.getTag(), viewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class DistrictViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public DistrictViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, int position);
    }
}
