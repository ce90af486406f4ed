/*
 * Shows a customer's enrollments in a RecyclerView, one detail row per entry, with each null entry
 * drawn as a spinner row instead. The constructor attaches a scroll listener that stores the item
 * count and last visible position while scrolling. When scrolling stops with the last item in
 * view, it sets a loading flag and calls onLoadMore if a listener is set and the feature is
 * enabled. The caller clears the flag with resetLoading before another callback can fire. The list
 * passed in is held by reference, and getItemCount and getItemViewType read it directly.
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
import com.victor.android.oa.model.CustomerEnrollData;

import java.util.ArrayList;

/**
 * 用户报名详情
 *
 */
public class EnrollCustomerDetailsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: 1 for an enrollment row, 0 for the spinner row returned for a null entry.
     */
    private final int viewTypeCustomer = 1;
    private final int viewTypeProcess = 0;
    private Context context;
    private ArrayList<CustomerEnrollData> customers;

    /**
     * Refreshed on every onScrolled call; both start at 0, so stopping before any scroll event
     * already satisfies the end check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Stays true from the moment the end check passes until resetLoading, suppressing further
     * callbacks.
     */
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    /**
     * With 20 items the callback fires once the last visible position reaches 19 (20 <= 19 + 1);
     * at 18 it does not.
     */
    private int visibleThreshold = 1;

    public EnrollCustomerDetailsAdapter(Context context, RecyclerView recyclerView,
                           ArrayList<CustomerEnrollData> customers) {
        super();
        this.context = context;
        this.customers = customers;
        // Without a LinearLayoutManager (or subclass) already set on the list, no scroll listener
        // is added and load-more never triggers.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();

                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // 不滚动的时候触发事件
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The flag is set before the listener and enabled checks, so
                                // reaching the end while disabled still blocks later triggers
                                // until resetLoading.
                                if (!loading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)
                                ) {
                                    loading = true;
                                    if (loadMoreListener != null && loadMoreEnabled) {
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every view type except 1 falls through to the progress layout.
        if (viewType == viewTypeCustomer) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_enroll_customer_details, parent, false);
            // Forces full parent width and content height on the inflated row.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new CustomerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ProcessViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            CustomerViewHolder classHolder = (CustomerViewHolder) holder;
            // Reached only for non-null entries, because null entries get view type 0 and a
            // ProcessViewHolder.
            CustomerEnrollData data = customers.get(position);
            classHolder.titleClassName.setText(data.getClassName());
            // Start and end times are converted from timestamps by DateUtils, while the creation
            // time is set as stored.
            classHolder.tvClassStart.setText(DateUtils.timestampToDate(data.getStartClassTime()));
            classHolder.tvClassName.setText(data.getClassName());
            classHolder.tvCreateTime.setText(data.getCreateTime());
            classHolder.tvEndTime.setText(DateUtils.timestampToDate(data.getEndTime()));
            classHolder.tvTeacher.setText(data.getTeacher());
            classHolder.tvTraining.setText(data.getRecurrent());

            // Runs after the class name is assigned so it acts on the final text.
            TextViewUtils.setGravityByLineCount(classHolder.tvClassName);
            classHolder.itemView.setTag(data);
        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            processHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Reopens the end check so the next idle scroll at the end can call onLoadMore again.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * Gates only the onLoadMore call, not the setting of the loading flag.
     */
    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become spinner rows; all others become enrollment rows.
        return customers.get(position) != null ? viewTypeCustomer : viewTypeProcess;
    }

    /**
     * Holds the text views of one enrollment row, bound by ButterKnife in the constructor.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.titleClassName)
        TextView titleClassName;
        @Bind(R.id.tvClassStart)
        TextView tvClassStart;
        @Bind(R.id.tvClassName)
        TextView tvClassName;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvEndTime)
        TextView tvEndTime;
        @Bind(R.id.tvTeacher)
        TextView tvTeacher;
        @Bind(R.id.tvConsumption)
        TextView tvConsumption;
        @Bind(R.id.tvTraining)
        TextView tvTraining;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the progress bar of the spinner row used for null entries.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
