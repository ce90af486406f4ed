/*
 * Drives a paged RecyclerView list of visits: non-null VisitData entries become clickable summary
 * rows and null entries become loading-progress rows. A scroll listener added in the constructor
 * caches the item count and last visible position. When scrolling goes idle at the end it raises
 * the loading flag and calls the OnLoadMoreListener if load-more is enabled, and resetLoading
 * re-arms it. Row clicks go to an OnRecyclerViewItemClickListener with the row's VisitData and
 * position.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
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
import com.victor.android.oa.model.VisitData;

import java.util.ArrayList;

public class VisitListAdapter extends RecyclerView.Adapter {
    private final int visitViewType = 1;
    private final int processViewType = 0;
    private ArrayList<VisitData> visits;
    private int lastVisiblePosition;
    private int itemCount;
    private int visibleThreshold = 1;
    private boolean loading;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Null until setOnRecyclerViewItemClickListener is called, and clicks are ignored while it is
     * null; it is read at click time, so it can be set after rows are bound.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;

    public VisitListAdapter(Context context, RecyclerView recyclerView, ArrayList<VisitData> visits) {
        this.context = context;
        this.visits = visits;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Triggers only once scrolling stops and the last visible row is within
                    // visibleThreshold of the end: with 12 items and threshold 1,
                    // lastVisiblePosition 11 passes (12 <= 12) but 10 does not (12 <= 11 fails).
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= lastVisiblePosition + visibleThreshold) {
                        // loading is raised even when no listener is set or load-more is disabled,
                        // so no later trigger fires until resetLoading is called.
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == visitViewType) {
            // visit list item layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_list, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new VisitViewHolder(view);
        } else {
            // loading progress item layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VisitViewHolder) {
            final VisitViewHolder visitHolder = (VisitViewHolder) holder;
            VisitData visitData = visits.get(position);
            visitHolder.tvCustomerName.setText(visitData.getCustomerName());
            visitHolder.tvResultStatus.setText(visitData.getResultStatus());
            // getResultColor must return a color resource id, not a color value, because it is
            // resolved through ContextCompat.getColor.
            visitHolder.tvResultStatus.setTextColor(ContextCompat.getColor(context, visitData.getResultColor()));
            visitHolder.tvVisitStatus.setText(visitData.getVisitStatus());
            visitHolder.tvVisitDate.setText(visitData.getCreateTime());
            visitHolder.itemView.setTag(visitData);
            // A new listener replaces any earlier one on each bind, so a recycled row always
            // reports its current data.
            visitHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The VisitData comes from the view's tag set above, and the position
                        // comes from getLayoutPosition at click time rather than the bind-time
                        // position.
                        itemClickListener.onItemClick(v, (VisitData) v.getTag(), visitHolder.getLayoutPosition());
                    }
                }
            });

        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            // Progress rows only spin; they hold no data and take no clicks.
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null progress entries too, so the size includes any progress row.
        return visits.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Re-arms load-more after a page has been handled; without it the scroll listener stays
     * blocked.
     */
    public void resetLoading(){
        loading=false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries select the progress layout and all others the visit row layout.
        return visits.get(position) != null ? visitViewType : processViewType;
    }

    static class VisitViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_visit_result_status)
        TextView tvResultStatus;
        @Bind(R.id.tv_visit_status)
        TextView tvVisitStatus;
        @Bind(R.id.tv_visit_date)
        TextView tvVisitDate;

        public VisitViewHolder(View itemView) {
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

    /**
     * Receives the clicked row view, its VisitData and its layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, VisitData visit, int position);
    }
}
