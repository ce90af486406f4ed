/*
 * Feeds a RecyclerView with customers that can be checked, showing a name row with a checkbox for
 * each non-null entry and a progress footer for each null entry. Checking a row, either by its
 * checkbox or by tapping the row, stores the customer id in selectedMap under the adapter
 * position, and unchecking removes that key. The same scroll listener scheme as the enrollment
 * list requests more data when scrolling stops at the end, and finishLoading must be called before
 * the next request can start.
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
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;
import java.util.HashMap;

public class EnrollSelectCustomerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CustomerData> customers;
    /**
     * Keys are adapter positions as of the bind that installed the listener, and values are
     * customer ids; a position is present only while its row is checked.
     */
    private HashMap<Integer, String> selectedMap;
    // load more
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener loadMoreListener;
    private final int viewTypeItem = 1;
    private final int viewTypeProcess = 0;

    public EnrollSelectCustomerAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerData> customers) {
        this.context = context;
        this.customers = customers;
        this.selectedMap = new HashMap<>();
        // load more
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with totalItemCount 15 and lastVisibleItem 14, 15 <= 14 + 1 starts
                    // a load; loadingMore then blocks further requests until finishLoading.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        loadingMore = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later check changes and their edits
     * affect each row's shown state on its next bind.
     */
    public HashMap<Integer, String> getSelectedMap(){
        return selectedMap;
    }

    /**
     * Clears the stored selection only; rows already on screen keep their checkbox state until
     * they are bound again.
     */
    public void clearSelection(){
        selectedMap.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.popup_member_list_item, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ItemViewHolder(itemView);
        } else {
            View progressView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.process_bar_items, parent, false);
            progressView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(progressView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final CustomerData customer = customers.get(position);
            itemHolder.tvItemName.setText(customer.getCustomerName());
            // Each bind shows the state that selectedMap holds for this position.
            itemHolder.cbMembers.setOnCheckedChangeListener(null);
            // The old listener is removed just above so that this setChecked does not write into
            // selectedMap for the position a recycled holder showed before.
            itemHolder.cbMembers.setChecked(selectedMap.containsKey(position));

            itemHolder.itemView.setTag(customer);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row toggles the checkbox, which runs the
                    // checked-change listener and updates selectedMap.
                    if (itemHolder.cbMembers.isChecked()) {
                        itemHolder.cbMembers.setChecked(false);
                    } else {
                        itemHolder.cbMembers.setChecked(true);
                    }
                }
            });

            itemHolder.cbMembers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // position is the final parameter captured at bind time, so the key is the
                        // position the row had when it was bound.
                        selectedMap.put(position, customer.getId());
                    } else {
                        // Unchecking drops the key, so the map holds only checked positions.
                        selectedMap.remove((Integer) position);
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get the progress footer type; position must lie within the list.
        return customers.get(position) != null ? viewTypeItem : viewTypeProcess;
    }

    public void finishLoading() {
        loadingMore = false;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        loadMoreListener = onLoadMoreListener;
    }


    /**
     * Row holder whose name view and checkbox are filled by ButterKnife in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.cb_members)
        CheckBox cbMembers;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
