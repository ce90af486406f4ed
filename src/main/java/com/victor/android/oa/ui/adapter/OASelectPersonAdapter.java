/*
 * Shows a pageable list of customers in a RecyclerView, where tapping a row toggles its check box
 * and records the choice in selectedIds. A null element in the list becomes an indeterminate
 * progress row: getItemViewType picks the type from the element, and onCreateViewHolder builds the
 * matching holder. The constructor installs a scroll listener that asks the OnLoadMoreListener for
 * more data once scrolling stops near the end. The loading flag then blocks further requests until
 * resetLoading is called, and the listener is reached only after setLoadMoreEnabled(true).
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;
import java.util.HashMap;

public class OASelectPersonAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CustomerData> customers;

    private boolean loadMoreEnabled;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private int visibleThreshold = 1;
    private int lastVisiblePosition;
    private int totalItemCount;
    private final int processType = 0;
    private final int itemType = 1;

    /**
     * Maps the adapter position a row had when it was bound to that customer's id. A tap that
     * checks the box adds an entry and a tap that unchecks it removes the entry, so checking the
     * same row again just overwrites the id.
     */
    private HashMap<Integer, String> selectedIds;

    /**
     * Returns the adapter's own map rather than a copy, so the caller sees later taps, and any
     * change the caller makes also changes the adapter's selection.
     */
    public HashMap<Integer, String> getSelectedIds() {
        return selectedIds;
    }

    public OASelectPersonAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerData> customers) {
        this.context = context;
        this.customers = customers;
        selectedIds = new HashMap<>();
        // Load-more works only when the layout manager is a LinearLayoutManager or a subclass of
        // it. With any other layout manager no listener is added and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with 20 items and last visible position 19, the test 20 <= 19 + 1
                    // holds and a load starts; at position 18 it fails. The flag is set before the
                    // listener and enabled checks, so even without a call it blocks later loads
                    // until resetLoading.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // These two values are refreshed only here, so the idle check uses the figures
                    // from the most recent onScrolled call.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Every type other than itemType, which means the processType returned for a null element,
        // gets the load-more layout.
        if (viewType == itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_loadmore, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final CustomerData customer = customers.get(position);
            // The check box takes no touches of its own; only the row click below changes its
            // state.
            itemHolder.cbMembers.setClickable(false);
            itemHolder.cbMembers.setEnabled(false);
            itemHolder.tvItemName.setText(customer.getCustomerName());
            // On bind the box shows whether the customer's select value equals "1", not whether
            // selectedIds holds this position.
            if (customer.getSelect().equals("1")) {
                itemHolder.cbMembers.setChecked(true);
            } else {
                itemHolder.cbMembers.setChecked(false);
            }
            itemHolder.itemView.setTag(customer);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // selectedIds is keyed by the position captured at bind time, while the
                    // callback below receives the holder's current layout position.
                    if (itemHolder.cbMembers.isChecked()) {
                        itemHolder.cbMembers.setChecked(false);
                        selectedIds.remove(position);
                    } else {
                        itemHolder.cbMembers.setChecked(true);
                        selectedIds.put(position, customer.getId());
                    }

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(customer, itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.cb_members)
        CheckBox cbMembers;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A null element in customers is drawn as the progress row; every other element is drawn
        // as a customer row.
        return customers.get(position) != null ? itemType : processType;
    }

    /**
     * Call this once a load has finished, or the scroll listener never requests another page.
     */
    public void resetLoading() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(CustomerData data, int postion);
    }
}
