/*
 * Lists customers in a RecyclerView, showing a progress row for any null entry, and asks a
 * listener for more data when scrolling stops at the end. A scroll listener attached in the
 * constructor records the item count and last visible position while scrolling. When scrolling
 * goes idle it raises isLoading and calls onLoadMore if loading is enabled. The caller must call
 * resetLoading after a page arrives, since isLoading stays raised until then. Taps on customer
 * rows go to the item click listener with the row's data and position.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;

/**
 * Description：乙方(客户)界面列表适配器
 */
public class PartyBListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CustomerData> customerList;

    /**
     * View type values returned by getItemViewType: 1 for a customer row, 0 for the progress row.
     */
    private final int itemViewType = 1;
    private final int processViewType = 0;

    /**
     * Both are refreshed only in onScrolled, so before the first scroll they are 0.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * With threshold 1 the load fires only when the last item is visible: for 20 items, last
     * visible index 19 gives 20 <= 20 and triggers, while index 18 gives 20 <= 19 and does not.
     */
    private int loadMoreThreshold = 1;
    private boolean isLoading;
    private boolean loadMoreEnabled;

    private OnLoadMoreListener loadMoreListener = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public PartyBListAdapter(final Context context, RecyclerView recyclerView,
                             ArrayList<CustomerData> list) {
        this.context = context;
        this.customerList = list;

        // The scroll listener is attached only for a LinearLayoutManager; with any other layout
        // manager load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isLoading && totalItemCount <= (lastVisibleItem + loadMoreThreshold)) {
                            // isLoading is raised even when no listener is set or loading is
                            // disabled, and only resetLoading lowers it, so later idle events are
                            // ignored until then.
                            isLoading = true;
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
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 1 gets the progress layout.
        if (viewType == itemViewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_partner_list, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new PartyBItemViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PartyBItemViewHolder) {
            final PartyBItemViewHolder itemHolder = (PartyBItemViewHolder) holder;
            CustomerData data = customerList.get(position);

            itemHolder.tvCustomerName.setText(data.getCustomerName());
            itemHolder.tvCustomerMobiel.setText(data.getMobile());


            itemHolder.itemView.setTag(data);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The data comes from the tag set on the row at bind time, and the
                        // position is the holder's layout position at the moment of the tap.
                        itemClickListener.onItemClick(v, (CustomerData) v.getTag(), itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            // 底部进度条
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * A null entry in the list marks the progress row; getItemCount counts it, so the progress row
     * takes up a position like any customer.
     */
    @Override
    public int getItemViewType(int position) {
        // 不同类型(位置)视图类型不同
        return customerList.get(position) != null ? itemViewType : processViewType;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Must be called after each load finishes; otherwise no further onLoadMore calls happen.
     */
    public void resetLoading() {
        isLoading = false;
    }

    /**
     * Starts false, so no load-more calls happen until this is set to true.
     */
    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    /**
     * Description：item单击回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerData data, int position);
    }

    /**
     * Description：列表ViewHolder：底部ProcessBar
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Description：列表ViewHolder：item
     */
    static class PartyBItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_mobile)
        TextView tvCustomerMobiel;

        public PartyBItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
