/*
 * Feeds a RecyclerView with rows built from a shared list of VisitData, where a null entry becomes
 * a loading-progress row and any other entry becomes a visit details row. The constructor attaches
 * a scroll listener that records the item count and last visible position on every scroll. When
 * scrolling stops near the end it sets a loading flag and, if enabled, asks the OnLoadMoreListener
 * for more data. resetLoading must be called afterwards, or no further load is requested.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.model.VisitData;

import java.util.ArrayList;

public class VisitDetailsAdapter extends RecyclerView.Adapter {
    private final int processViewType = 0;
    private final int visitViewType = 1;
    private ArrayList<VisitData> visits;
    private int lastVisiblePosition;
    private int itemCount;
    /**
     * Rows of slack before the end: with 1, a load triggers once lastVisiblePosition >= itemCount
     * - 1, so with 20 items it fires when position 19, the last row, is visible.
     */
    private int visibleThreshold = 1;
    /**
     * Set when a load is triggered and cleared only by resetLoading; it blocks repeat triggers
     * even when loadMoreEnabled is false or no listener is set.
     */
    private boolean loading;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;

    private Context context;

    public VisitDetailsAdapter(Context context, RecyclerView recyclerView, ArrayList<VisitData> visits) {
        this.context = context;
        this.visits = visits;
        // Load-more tracking is wired only for a LinearLayoutManager; with any other or no layout
        // manager rows still show but the listener is never called, so the layout manager must be
        // set before this constructor runs.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= lastVisiblePosition + visibleThreshold) {
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Cached on each scroll event so the idle check in onScrollStateChanged
                    // compares against the latest count and last visible position.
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
            // visit details item layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_details, parent, false);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VisitViewHolder) {
            VisitViewHolder visitHolder = (VisitViewHolder) holder;
            VisitData visitData = visits.get(position);
            visitHolder.tvResultStatus.setText(visitData.getResultStatus());
            visitHolder.tvVisitDate.setText(visitData.getCreateTime());
            visitHolder.tvVisitAddress.setText(visitData.getVisitAddress());
            visitHolder.tvVisitStatus.setText(visitData.getVisitStatus());
            // Both the result-status view and the result view show getResultStatus.
            visitHolder.tvVisitResult.setText(visitData.getResultStatus());
            if (!TextUtils.isEmpty(visitData.getDurationTime())) {
                // The duration string must hold a plain integer such as "45", which is then
                // formatted through visit_duration_format; a non-numeric value makes parseInt
                // throw NumberFormatException.
                int min = Integer.parseInt(visitData.getDurationTime());
                visitHolder.tvVisitDuration.setText(context.getString(R.string.visit_duration_format, min + ""));
            } else {
                visitHolder.tvVisitDuration.setText("");
            }
            // The remark view is hidden when empty and made visible otherwise, because a recycled
            // holder may still carry GONE from an earlier row.
            if (TextUtils.isEmpty(visitData.getRemark())) {
                visitHolder.tvVisitRemark.setVisibility(View.GONE);
            } else {
                visitHolder.tvVisitRemark.setVisibility(View.VISIBLE);
                visitHolder.tvVisitRemark.setText(visitData.getRemark());
            }
            TextViewUtils.setGravityByLineCount(visitHolder.tvVisitAddress);
            // Stores the bound VisitData on the row view for code that reads the view's tag.
            visitHolder.itemView.setTag(visitData);
        }else{
            // Only null entries reach here, since getItemViewType maps them to the progress
            // layout.
            ProcessViewHolder processHolder=(ProcessViewHolder)holder;
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    /**
     * Call once new items are delivered so the next scroll to the end can trigger another load.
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
        // Adding a null to visits shows a progress row at that position.
        return visits.get(position) != null ? visitViewType : processViewType;
    }

    static class VisitViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_visit_result_status)
        TextView tvResultStatus;
        @Bind(R.id.tv_visit_date)
        TextView tvVisitDate;
        @Bind(R.id.tv_visit_address)
        TextView tvVisitAddress;
        @Bind(R.id.tv_visit_status)
        TextView tvVisitStatus;
        @Bind(R.id.tv_visit_result)
        TextView tvVisitResult;
        @Bind(R.id.tv_visit_duration)
        TextView tvVisitDuration;
        @Bind(R.id.tv_visit_remark)
        TextView tvVisitRemark;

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
}
