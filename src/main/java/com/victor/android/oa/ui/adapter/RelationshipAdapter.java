/*
 * Lists relationship records as checkbox rows and keeps a single-selection mark for each position
 * in a map. The constructor marks every position unchecked, and selectPosition clears all marks
 * before checking one. A row click reports the record to the click listener and then selects that
 * row. onBindViewHolder reads the map to set each checkbox and hides the relationship label on
 * every row.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.model.RelationshipData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RelationshipAdapter extends RecyclerView.Adapter {

    private Context context = null;
    private ArrayList<RelationshipData> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    /**
     * Keyed by adapter position, with one entry for each position in the list when the constructor
     * ran.
     */
    private final HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    public RelationshipAdapter(Context context, ArrayList<RelationshipData> dataList) {
        this.context = context;
        this.dataList = dataList;

        for (int i = 0; i < dataList.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /**
     * Resets every stored mark before checking the given position, so afterwards that position is
     * the only checked one; then all rows are redrawn. Example: marks {0:true, 1:false} become
     * {0:false, 1:true} after selectPosition(1).
     */
    public void selectPosition(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }

        checkedStates.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relationship_normal, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;
        RelationshipData data = dataList.get(position);

        viewHolder.tvName.setText(data.getCustomeName());
        viewHolder.tvRelationship.setText(data.getRelationName());

        // The label is hidden and the checkbox shown on every bind, so recycled rows always appear
        // in selection form.
        viewHolder.tvRelationship.setVisibility(View.GONE);
        viewHolder.cbSelect.setVisibility(View.VISIBLE);

        viewHolder.cbSelect.setChecked(checkedStates.get(position));

        // The record travels in the tag, so the listener receives the bound record back from the
        // clicked view.
        viewHolder.itemView.setTag(data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (RelationshipData) v.getTag(), viewHolder.getLayoutPosition());
                }

                // Whatever the toggle leaves, selectPosition then checks this position. A click on
                // an already checked row therefore leaves it checked, and a click on another row
                // moves the check to it.
                checkedStates.put(position, !checkedStates.get(position));
                notifyDataSetChanged();
                selectPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RelationshipData data, int position);
    }

    /**
     * Row holder whose three views ButterKnife.bind fills through the matching ViewBinder.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_select)
        CheckBox cbSelect;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_relationship)
        TextView tvRelationship;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
