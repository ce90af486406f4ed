/*
 * Shows the classes a customer consumed as RecyclerView rows with dates, teacher and price. It
 * uses the same end-of-list paging as ConsumptionCustomerAdapter: a scroll listener caches the
 * item count and last visible position, and when scrolling goes idle at the end it sets loading
 * and calls the OnLoadMoreListener. Null entries in dataList become progress rows. finishLoading
 * must follow each page to allow the next load. Rows carry their data as a tag but take no click
 * listener.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.model.CustomerConsumptionData;

import java.util.ArrayList;

public class ConsumptionCustomerDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Type for non-null entries. Null entries get processViewType.
     */
    private final int customerViewType = 1;
    private final int processViewType = 0;
    private Context context;
    private ArrayList<CustomerConsumptionData> dataList;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a load is triggered and cleared only by finishLoading.
     */
    private boolean loading;
    private boolean loadMoreEnabled;
    private int itemCount;
    private int lastVisiblePosition;
    /**
     * The end is reached when itemCount <= lastVisiblePosition + 1. With 15 items, a last visible
     * position of 14 triggers a load and 12 does not.
     */
    private int visibleThreshold = 1;

    /**
     * dataList is kept by reference. The scroll listener is added only if rv already has a
     * LinearLayoutManager.
     */
    public ConsumptionCustomerDetailsAdapter(Context context, RecyclerView rv, ArrayList<CustomerConsumptionData> dataList) {
        this.context = context;
        this.dataList = dataList;

        if (rv.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Checking only on idle limits each scroll gesture to one end test.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && itemCount <= (lastVisiblePosition + visibleThreshold)) {
                            // The flag is set before the listener and enabled checks, so even a
                            // skipped load needs finishLoading to re-arm.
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

                    // Updated on every scroll step and read later in onScrollStateChanged.
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == customerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumption_customer_details_list, parent, false);
            // The row is forced to full width with content height, whatever the layout file says.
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

            // A customer holder is only created for a non-null entry, so data is set.
            CustomerConsumptionData data = dataList.get(position);
            customerHolder.titleClassName.setText(data.getClassName());
            customerHolder.tvSignDate.setText(data.getSignDate());
            // The start and end times are converted from timestamps by DateUtils, while the sign
            // date is shown as returned.
            customerHolder.tvClassStart.setText(DateUtils.timestampToDate(data.getStartClassTime()));
            customerHolder.tvClassName.setText(data.getClassName());
            customerHolder.tvClassEnd.setText(DateUtils.timestampToDate(data.getEndClassTime()));
            customerHolder.tvTeacher.setText(data.getTeacher());
            // The currency sign is prefixed by string concatenation, so a price of 120 shows as
            // "¥120".
            customerHolder.tvPrice.setText("¥" + data.getConsumptionPrice());

            // This runs after tvClassName has its text, so the gravity is based on the final text.
            TextViewUtils.setGravityByLineCount(customerHolder.tvClassName);

            customerHolder.itemView.setTag(data);
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null progress entries as rows.
        return dataList.size();
    }

    /**
     * Allows the next end-of-list scroll to request a page.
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
        // Only nullness matters here. For example, [x, null] yields types 1 and 0.
        return dataList.get(position) != null ? customerViewType : processViewType;
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_class_name)
        TextView titleClassName;
        @Bind(R.id.tv_sign_date)
        TextView tvSignDate;
        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.tv_class_start)
        TextView tvClassStart;
        @Bind(R.id.tv_class_end)
        TextView tvClassEnd;
        @Bind(R.id.tv_teacher)
        TextView tvTeacher;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public CustomerViewHolder(View itemView) {
            super(itemView);

            // Fills the seven @Bind fields through this class's ViewBinder.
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
}
