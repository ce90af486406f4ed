/*
 * Shows a selectable list of SaleData rows in a RecyclerView, where a null entry in the list is
 * drawn as a loading row with a spinner. Selections are kept in a map from adapter position to the
 * row's sid; each row's checkbox listener fills this map, and getSelectedIds reads it back. When
 * the RecyclerView already uses a LinearLayoutManager, a scroll listener records the item count
 * and the last visible position on every scroll. When scrolling stops near the end, it sets
 * loading and asks the load-more listener for more data. The caller must call resetLoading once
 * that load finishes, or no further load is triggered.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.SaleData;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamMembersSetAdapter extends RecyclerView.Adapter {
    /**
     * These are the view type codes returned by getItemViewType; onCreateViewHolder gives any type
     * other than itemType a progress row.
     */
    private final int itemType = 1;
    private final int processType = 0;
    private Context context;
    private ArrayList<SaleData> saleDataList;
    /**
     * Maps an adapter position to the sid of the checked row at that position; a position is
     * present only while its box is checked.
     */
    private HashMap<Integer, String> selectedIds;
    /**
     * Both are updated in onScrolled and read when scrolling goes idle, and both stay 0 until the
     * first scroll event.
     */
    private int totalItemCount, lastVisiblePosition;
    /**
     * Sets how many rows from the end count as the bottom: with 20 items, going idle at last
     * visible position 19 gives 20 <= 19 + 1 and triggers a load, while at 18 it gives 20 <= 19,
     * which also triggers, and at 17 (20 <= 18) it does not.
     */
    private int visibleThreshold = 1;
    private boolean loading;//是否正在加载
    private boolean loadMoreEnabled;//是否启动加载更多
    private OnLoadMoreListener loadMoreListener;

    public TeamMembersSetAdapter(Context context, RecyclerView recyclerView, ArrayList<SaleData> saleDataList) {
        this.context = context;
        this.saleDataList = saleDataList;
        selectedIds = new HashMap<>();
        // Load-more detection is set up only when a LinearLayoutManager is already attached at
        // construction; with any other manager, or none, no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        // Reaching the bottom sets loading before the listener is called, and it
                        // sets loading even when no listener is set or load-more is disabled;
                        // later idle states then do nothing until resetLoading is called.
                        if (totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                            //到底部
                            loading = true;
                            if (loadMoreListener != null && loadMoreEnabled) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    //获取多选的id
    public HashMap<Integer, String> getSelectedIds() {
        // Returns the live map itself, so the caller sees later check changes, and clearSelection
        // empties this same map.
        return selectedIds;
    }

    //清空选择集
    public void clearSelection() {
        // Only empties the map; checkboxes already on screen keep their state until their rows are
        // bound again.
        selectedIds.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        if (viewType == itemType) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bean_set_members, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ItemViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_process_layout, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final SaleData saleData = saleDataList.get(position);
            itemHolder.tvItemName.setText(saleData.getName());
            // Each bind shows the state that selectedIds holds for this position.
            itemHolder.cbMembers.setOnCheckedChangeListener(null);
            // The listener was removed just before this call, so restoring a recycled box's state
            // cannot add or remove entries for the row it showed before.
            itemHolder.cbMembers.setChecked(selectedIds.containsKey(position));
            itemHolder.itemView.setTag(saleData);
            // A tap anywhere on the row toggles the checkbox; the toggle goes through the listener
            // set below and so updates selectedIds.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemHolder.cbMembers.isChecked()) {
                        itemHolder.cbMembers.setChecked(false);
                    }else {
                        itemHolder.cbMembers.setChecked(true);
                    }
                }
            });
            itemHolder.cbMembers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The key is the position captured at bind time; for example, checking row 3
                    // stores 3 mapped to that row's sid, and unchecking it removes key 3.
                    if (isChecked) {
                        selectedIds.put(position, saleData.getSid());
                    } else {
                        selectedIds.remove(position);
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return saleDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is drawn as the progress row; onBindViewHolder reads the list only for
        // ItemViewHolder, so a null entry is never dereferenced there.
        return saleDataList.get(position) == null ? processType : itemType;
    }

    /**
     * Call this after a load-more finishes; until then, the idle check in the scroll listener
     * never calls the listener again.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * This only gates the listener call: reaching the bottom still sets loading while load-more is
     * disabled.
     */
    public void setLoadMoreEnabled(boolean isEnabled) {
        loadMoreEnabled = isEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvItemName)
        TextView tvItemName;
        @Bind(R.id.cbMembers)
        CheckBox cbMembers;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pbWatting)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
