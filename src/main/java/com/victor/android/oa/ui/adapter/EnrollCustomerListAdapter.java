/*
 * Feeds a RecyclerView with enrolled customers, showing each non-null list entry as a customer row
 * and each null entry as an indeterminate progress footer. The constructor attaches a scroll
 * listener that records the item count and last visible position while scrolling. When scrolling
 * stops near the end, it sets loadingMore and calls the registered load-more listener if loading
 * is enabled. The caller then appends data and calls finishLoading to allow the next request, and
 * it receives row clicks and long clicks, with the bound customer and its current position,
 * through the two listener interfaces.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.victor.android.oa.model.CustomerEnrollData;

import java.util.ArrayList;

public class EnrollCustomerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private String listType;
    /**
     * The caller's list is read directly on every bind and count; a null entry stands for the
     * progress footer row.
     */
    private ArrayList<CustomerEnrollData> customers;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemLongClickListener itemLongClickListener;

    private boolean loadMoreEnabled;
    /**
     * Set by the scroll listener when the end is reached and cleared only by finishLoading; while
     * it is true no further load is started.
     */
    private boolean loadingMore;
    /**
     * How many rows past the last visible one still count as the end of the list.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    private boolean hideClassName;
    private OnLoadMoreListener loadMoreListener;
    /**
     * View type returned for non-null entries; viewTypeProcess is used for null entries.
     */
    private final int viewTypeCustomer = 1;
    private final int viewTypeProcess = 0;

    public EnrollCustomerListAdapter(Context context, RecyclerView recyclerView,
                                     ArrayList<CustomerEnrollData> customers, boolean hideClassName, String listType) {
        this.context = context;
        this.customers = customers;
        this.hideClassName = hideClassName;
        this.listType = listType;
        // load more
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with totalItemCount 20, lastVisibleItem 19 and threshold 1, 20 <=
                    // 20 starts a load; with lastVisibleItem 18, 20 <= 19 does not. loadingMore is
                    // set before the listener check, so it stays true until finishLoading even
                    // when no listener ran.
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
                    // Both values are refreshed on every scroll step, so the idle check uses the
                    // state left by the last movement.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view type comes from getItemViewType, so the customer layout is inflated only for
        // non-null entries.
        if (viewType == viewTypeCustomer) {
            View customerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.enroll_customer_items, parent, false);
            // Layout params are replaced so each row spans the list width and wraps its content
            // height.
            customerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new CustomerViewHolder(customerView);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
            // Only reached for non-null entries, because a null entry is given a
            // ProcessViewHolder.
            CustomerEnrollData customer = customers.get(position);
            customerHolder.tvCustomerName.setText(customer.getCustomerName());
            customerHolder.tvCreateTime.setText(customer.getCreateTime());
            customerHolder.tvCustomerMobile.setText(customer.getMobile());

            // A String switch throws NullPointerException on a null value; values other than "0"
            // and "1" leave the status text and color as they were.
            switch (customer.getIsPunch()) {
                case "0":
                    customerHolder.tvStatus.setText("未签到");
                    customerHolder.tvStatus.setTextColor(Color.rgb(210, 23, 33));
                    break;
                case "1":
                    customerHolder.tvStatus.setText("已签到");
                    customerHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.carrotorange));
                    break;
            }
            // For the list type "学员列表", the time and mobile are hidden and the status is shown;
            // calling equals on listType requires it to be non-null.
            if (listType.equals("学员列表")){
                customerHolder.tvCreateTime.setVisibility(View.GONE);
                customerHolder.tvCustomerMobile.setVisibility(View.GONE);
                customerHolder.tvStatus.setVisibility(View.VISIBLE);
            }

            // Visibility is set in both branches, so a recycled row does not keep the previous
            // bind's state.
            if (hideClassName) {
                customerHolder.tvClassName.setVisibility(View.GONE);
            } else {
                customerHolder.tvClassName.setVisibility(View.VISIBLE);
                customerHolder.tvClassName.setText(customer.getClassName());
            }

            // The click handlers read the customer back from this tag, so they see the entry from
            // the latest bind.
            customerHolder.itemView.setTag(customer);
            // set itemclick listener
            customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read at click time, so it gives the row's current
                        // position rather than the one passed to this bind.
                        itemClickListener.onItemClick(v, (CustomerEnrollData) v.getTag(), customerHolder.getLayoutPosition());
                    }
                }
            });

            customerHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(v, (CustomerEnrollData) v.getTag(), customerHolder.getLayoutPosition());
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    return true;
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null footer entries are counted too, since each one is a row in the list.
        return customers.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be called after each load completes; otherwise the scroll listener never requests
     * another page.
     */
    public void finishLoading() {
        loadingMore = false;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        loadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the progress footer; position must lie within the list, because get
        // is called on it.
        return customers.get(position) != null ? viewTypeCustomer : viewTypeProcess;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, CustomerEnrollData customer, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, CustomerEnrollData customer, int position);
    }

    /**
     * Row holder whose text views ButterKnife fills from the row layout when the holder is
     * constructed.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_customer_mobile)
        TextView tvCustomerMobile;
        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public CustomerViewHolder(View itemView) {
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
