/*
 * Lists customers in a RecyclerView, showing each with a more icon and one inflated line per entry
 * in its relationship list, and reports taps to an optional listener. A null element in the list
 * becomes an indeterminate progress row, chosen by getItemViewType and built by
 * onCreateViewHolder. The constructor installs a scroll listener that requests more data through
 * the OnLoadMoreListener when scrolling stops near the end. Further requests are blocked until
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;

public class OASelectPersonRelationshipAdapter extends RecyclerView.Adapter {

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

    public OASelectPersonRelationshipAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerData> customers) {
        this.context = context;
        this.customers = customers;
        // The scroll listener is attached only for a LinearLayoutManager or a subclass; with any
        // other layout manager onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with 10 items and last visible position 9, the test 10 <= 9 + 1
                    // triggers a load; at position 8 it does not. loading is set even when the
                    // listener is missing or load-more is disabled, and it stays set until
                    // resetLoading.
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
                    // The idle check relies on these values, and they change only when the list
                    // reports a scroll.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Both row kinds share the load-more layout scheme of the person adapter; any type other
        // than itemType gets the progress row.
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
            itemHolder.tvItemName.setText(customer.getCustomerName());
            // The row reuses the person row layout, but here the more icon is shown and the check
            // box is hidden.
            itemHolder.ivMore.setVisibility(View.VISIBLE);
            itemHolder.cbMembers.setVisibility(View.GONE);
            // The container is emptied before filling because holders are recycled; without this a
            // reused row would keep the previous customer's relationship lines and add new ones
            // after them.
            if (customer.getRelationshipList() != null) {
                itemHolder.lyRelationship.removeAllViews();
                for (int i = 0; i < customer.getRelationshipList().size(); i++) {
                    // Each relationship entry gets its own inflated view holding the related
                    // customer's name and the relation name. An empty list leaves the container
                    // empty.
                    View view_more_relationship = LayoutInflater.from(context).inflate(R.layout.include_customer_item_details_relationship, null);
                    TextView tvCustomeName = (TextView) view_more_relationship.findViewById(R.id.tv_customer_name);
                    TextView tvRelationName = (TextView) view_more_relationship.findViewById(R.id.tv_relation_name);
                    tvCustomeName.setText(customer.getRelationshipList().get(i).getCustomeName());
                    tvRelationName.setText(customer.getRelationshipList().get(i).getRelationName());
                    itemHolder.lyRelationship.addView(view_more_relationship);
                }
            } else {
                itemHolder.lyRelationship.removeAllViews();
            }
            itemHolder.itemView.setTag(customer);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens on a tap when no listener is set. Otherwise the listener
                    // gets the customer captured at bind time and the holder's current layout
                    // position.
                    if (onItemClickListener != null) {
                        itemHolder.itemView.setTag(position);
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
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.ly_relationship)
        LinearLayout lyRelationship;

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
     * Must be called after each load completes, otherwise the scroll listener never asks for
     * another page.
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
