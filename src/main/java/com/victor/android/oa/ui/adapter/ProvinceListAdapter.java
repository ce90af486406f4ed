/*
 * Shows ProvinceData names in a RecyclerView, one single-text row per entry, and forwards taps to
 * an optional click listener. The provinces list is stored, not copied, so later changes the
 * caller makes to it are what the adapter reads. Each bind puts the entry on the row view as its
 * tag. The click handler reads the entry back from that tag, so it reports the item the view shows
 * at the moment of the tap.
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
import com.victor.android.oa.model.ProvinceData;

import java.util.ArrayList;

public class ProvinceListAdapter extends RecyclerView.Adapter {
    private Context context;

    private ArrayList<ProvinceData> provinces;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public ProvinceListAdapter(Context context, ArrayList<ProvinceData> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text, parent, false);
        itemView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CityViewHolder(itemView);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever creates CityViewHolder.
        final CityViewHolder cityHolder = (CityViewHolder) holder;
        ProvinceData province = provinces.get(position);

        cityHolder.tvItemName.setText(province.getName());

        // The tag holds the bound ProvinceData, so a click on a recycled view reports its current
        // item.
        cityHolder.itemView.setTag(province);
        cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position comes from getLayoutPosition at click time, not from the
                    // position captured during bind.
                    itemClickListener.onItemClick(v, (ProvinceData) v.getTag(),
                            cityHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    /**
     * Replaces any earlier listener. While it is null, taps do nothing.
     */
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called with the tapped view, its ProvinceData and its layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ProvinceData data, int position);
    }

    /**
     * Holder whose tvItemName is bound by ButterKnife from tv_item_name.
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
