/*
 * Feeds a RecyclerView from a caller-owned list of UserJobData. Non-null entries become rows
 * showing the position name, and null entries become indeterminate progress rows. getItemViewType
 * picks the row kind, onCreateViewHolder inflates its layout, and onBindViewHolder fills it and
 * routes taps to the click listener. With a LinearLayoutManager, a scroll listener sets a loading
 * flag and calls the load-more listener when scrolling stops near the end. resetLoadingState must
 * follow before another request can fire.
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
import com.victor.android.oa.model.UserJobData;

import java.util.ArrayList;

public class UserJobAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Snapshots that onScrolled writes and the idle check reads; both stay 0 until the first
     * scroll event.
     */
    private int totalItemCount;
    private int lastVisiblePosition;
    private final int viewTypeJob = 1;
    private final int viewTypeProcess = 0;
    /**
     * Set by the idle check and cleared only by resetLoadingState; while it is true, no load-more
     * call is made.
     */
    private boolean loading;
    /**
     * Distance from the end that counts as reached. With 20 items, showing position 19 triggers,
     * since 20 <= 19 + 1.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * Held by reference, so entries the caller adds or removes, including null placeholders,
     * change what getItemCount and binding see.
     */
    private ArrayList<UserJobData> dataList;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, UserJobData data, int pos);
    }

    /**
     * Paging is wired only if the RecyclerView already has a LinearLayoutManager when this runs.
     * Otherwise no scroll listener is added and load-more never fires.
     */
    public UserJobAdapter(Context context, RecyclerView recyclerView, ArrayList<UserJobData> dataList) {
        this.context = context;
        this.dataList = dataList;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Requests the next page once scrolling stops near the end of the list
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with 10 items and position 9 last visible, 10 <= 9 + 1 holds, so
                    // loading becomes true. This happens even with no listener or with paging
                    // disabled, and resetLoadingState is then still needed.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && totalItemCount <= lastVisiblePosition + visibleThreshold) {
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeJob) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_general, parent, false);
            // Replaces the inflated params so the row fills the parent width and wraps its content
            // height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new JobViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JobViewHolder) {
            final JobViewHolder jobHolder = (JobViewHolder) holder;
            UserJobData userJobData = dataList.get(position);
            jobHolder.tvItemName.setText(userJobData.getPositionName());
            // The tag carries the bound item to the click handler. getLayoutPosition is read at
            // tap time instead of using the position argument, which can go stale after items
            // move.
            jobHolder.itemView.setTag(userJobData);
            jobHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, (UserJobData) view.getTag(), jobHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // A progress row has no data; binding only turns on the indeterminate animation.
            processViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position) != null ? viewTypeJob : viewTypeProcess;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Call this after each load-more attempt ends, or the idle check stays blocked for good.
     */
    public void resetLoadingState() {
        this.loading = false;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    static class JobViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public JobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
