/*
 * Backs a RecyclerView of customer enrolment rows, each showing a name and a signing status. A
 * null entry in the customer list is drawn as a progress row instead of a customer. When the list
 * uses a LinearLayoutManager, a scroll listener records the item count and the last visible
 * position on every scroll. When scrolling stops near the end, it asks the OnLoadMoreListener for
 * more data. The caller controls paging through setHasMore and resetLoading, and receives row taps
 * through the click listener.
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

public class SignCustomerListAdapter extends RecyclerView.Adapter {
    /**
     * These values come from getItemViewType and select the layout in onCreateViewHolder.
     * TYPE_PROCESS marks a null list entry.
     */
    private final int TYPE_CUSTOMER = 1;
    private final int TYPE_PROCESS = 0;
    /**
     * A load is requested once the last visible position is within this many items of the end. For
     * example, with 20 items and the last visible position at 19, the check is 20 <= 19 + 1, so a
     * load is requested; at position 18 it is not.
     */
    private int visibleThreshold = 1;
    /**
     * This flag is set to true when the end is reached. It stays true until resetLoading is
     * called, so further scroll stops do not send a second request.
     */
    private boolean loading;
    private boolean hasMore;
    /**
     * These two values are only updated in onScrolled; the idle check reads whatever the most
     * recent scroll left in them.
     */
    private int totalItemCount;
    private int lastVisiblePosition;
    private ArrayList<CustomerEnrollData> customers;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;
    private OnLoadMoreListener loadMoreListener;
    private boolean enabled;

    public SignCustomerListAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerEnrollData> data, boolean enabled) {
        this.context = context;
        customers = data;
        this.enabled = enabled;
        // Load-more only works with a LinearLayoutManager. With any other layout manager, no
        // scroll listener is attached and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold))) {
                            // loading is set before the listener and hasMore are checked. So even
                            // when there is no listener or no more data, later scroll stops do
                            // nothing until resetLoading is called.
                            loading = true;
                            if (loadMoreListener != null && hasMore) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // These values are read here rather than when scrolling stops because
                    // findLastVisibleItemPosition reflects the layout right after each scroll
                    // step.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_CUSTOMER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_customer_item, parent, false);
            // The params are reset to fill the parent's width and wrap the content height,
            // whatever the inflated layout declared.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new CustomerViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_process, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Customer holders are filled from the list entry. Any other holder is a progress row,
        // whose bar is just set to spin without a fixed value.
        if (holder instanceof CustomerViewHolder) {
            final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
            CustomerEnrollData customer = customers.get(position);
            customerHolder.tvCustomerName.setText(customer.getCustomerName());
            customerHolder.tvCustomerMobile.setText(customer.getMobile());
            // The mobile number is written into its view and then hidden, so only the name and
            // status show.
            customerHolder.tvCustomerMobile.setVisibility(View.GONE);
            // The status comes from the punch flag: "0" shows the not-signed-in label in red, and
            // "1" shows the signed-in label in the primary color. Any other value leaves the
            // status view's text and color as they were.
            switch (customer.getIsPunch()) {
                case "0":
                    customerHolder.tvSigningStatus.setText("未签到");
                    customerHolder.tvSigningStatus.setTextColor(Color.rgb(210, 23, 33));
                    break;
                case "1":
                    customerHolder.tvSigningStatus.setText("已签到");
                    customerHolder.tvSigningStatus.setTextColor(ContextCompat.getColor(context, R.color.primary));
                    break;
            }
            // The customer is stored in the row's tag, and the listeners read it from there at
            // click time, so they get the data currently bound to the row.
            customerHolder.itemView.setTag(customer);
            customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken with getLayoutPosition when the tap happens, not from
                    // the bind-time position, so it matches the row's current place in the list.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, (CustomerEnrollData) v.getTag(), customerHolder.getLayoutPosition());
                }
            });
            customerHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null)
                        itemLongClickListener.onItemLongClick(v, (CustomerEnrollData) v.getTag(), customerHolder.getLayoutPosition());
                    // Returning true uses up the long press even when no long-click listener is
                    // set.
                    return true;
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, so a progress row counts as one item.
        return customers.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Call this after a requested page has been handled; until then, the scroll listener sends no
     * further load requests.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * When this is false, reaching the end still sets loading but does not call onLoadMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives TYPE_PROCESS, and any other entry gives TYPE_CUSTOMER.
        return customers.get(position) != null ? TYPE_CUSTOMER : TYPE_PROCESS;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerEnrollData customer, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, CustomerEnrollData customer, int position);
    }

    /**
     * ButterKnife.bind fills the annotated text view fields from the item view. It must run in the
     * constructor so the fields are set before onBindViewHolder reads them.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name) TextView tvCustomerName;
        @Bind(R.id.tv_signing_status) TextView tvSigningStatus;
        @Bind(R.id.tv_customer_mobile) TextView tvCustomerMobile;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the progress bar of the row shown for a null entry.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb_progress) ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
