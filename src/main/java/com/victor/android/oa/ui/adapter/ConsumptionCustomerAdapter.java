/*
 * Feeds a RecyclerView with customer consumption rows and asks for the next page when the user
 * scrolls to the end. A scroll listener records the list size and last visible position while
 * scrolling. When scrolling stops at the end, it sets the loading flag and calls the
 * OnLoadMoreListener. A null entry in dataList is shown as a progress row, so the caller can add
 * one while a page loads. The caller must call finishLoading after each page, or no further load
 * is requested.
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
import com.victor.android.oa.model.CustomerConsumptionData;

import java.util.ArrayList;

public class ConsumptionCustomerAdapter extends RecyclerView.Adapter {
    /**
     * View type for rows backed by a non-null CustomerConsumptionData. Any other value, in
     * practice 0, gets a progress row.
     */
    private final int customerViewType = 1;
    private final int processViewType = 0;
    private Context context;
    private ArrayList<CustomerConsumptionData> dataList;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * True from the moment a load is triggered until finishLoading is called. It blocks repeated
     * triggers while the list sits at its end.
     */
    private boolean loading;
    /**
     * Only gates the listener call. The loading flag is set even when this is false.
     */
    private boolean loadMoreEnabled;
    private boolean hideClassName;
    /**
     * Both values are refreshed only in onScrolled and are then compared when scrolling goes idle.
     */
    private int itemCount;
    private int lastVisiblePosition;
    /**
     * How close the last visible position must be to the item count to count as the end.
     */
    private int visibleThreshold = 1;

    /**
     * dataList is stored without copying, so the caller's changes to it show here once the adapter
     * is notified. The scroll listener is installed only when rv already has a
     * LinearLayoutManager, so the layout manager must be set before this constructor runs.
     */
    public ConsumptionCustomerAdapter(Context context, RecyclerView rv, ArrayList<CustomerConsumptionData> dataList, boolean hideClassName) {
        this.context = context;
        this.dataList = dataList;
        this.hideClassName = hideClassName;

        if (rv.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The end is only tested when scrolling stops, so one fling triggers at most
                    // one check.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example with 20 items: a last visible position of 19 gives 20 <= 20 and
                        // a load starts, while 17 gives 20 <= 18 and nothing happens.
                        if (!loading && itemCount <= (lastVisiblePosition + visibleThreshold)) {
                            loading = true;
                            // End has been reached
                            if (onLoadMoreListener != null) {
                                if (loadMoreEnabled) {
                                    onLoadMoreListener.onLoadMore();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The values are cached here because only onScrolled receives frequent
                    // updates, and onScrollStateChanged reads them.
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The type comes from getItemViewType, so null entries land in the else branch.
        if (viewType == customerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumption_customer_list, parent, false);
            // The inflated view's layout params are replaced so every row spans the full list
            // width.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new CustomerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_process_item, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;

            // Only customer holders reach this point, and getItemViewType gives them only non-null
            // entries, so data is not null here.
            CustomerConsumptionData data = dataList.get(position);
            customerHolder.tvCustomerName.setText(data.getCustomerName());
            customerHolder.tvCreateTime.setText(data.getSignDate());
            customerHolder.tvCustomerMobile.setText(data.getMobile());
            // Visibility is set in both branches, so a recycled row always matches this adapter's
            // hideClassName flag.
            if (hideClassName) {
                customerHolder.tvClassName.setVisibility(View.GONE);
            } else {
                customerHolder.tvClassName.setVisibility(View.VISIBLE);
                customerHolder.tvClassName.setText(data.getClassName());
            }

            // The tag carries the bound data to the click handler, which reads it back from the
            // clicked view.
            customerHolder.itemView.setTag(data);
            customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (null != onItemClickListener) {
                        // getLayoutPosition is read at click time, not at bind time, so the
                        // reported position reflects any shifts since the row was bound.
                        onItemClickListener.onItemClick(v, (CustomerConsumptionData) v.getTag(), customerHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Includes any null progress entries, since they occupy rows too.
        return dataList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Re-arms the end-of-list trigger. Until this is called, scrolling to the end requests nothing
     * more.
     */
    public void finishLoading() {
        this.loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice depends only on whether the entry is null. For example, the list [a, b, null]
        // yields types 1, 1 and 0.
        return dataList.get(position) != null ? customerViewType : processViewType;
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_customer_mobile)
        TextView tvCustomerMobile;
        @Bind(R.id.tv_class_name)
        TextView tvClassName;

        public CustomerViewHolder(View itemView) {
            super(itemView);

            // Fills the @Bind fields through this class's ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, CustomerConsumptionData data, int position);
    }
}
