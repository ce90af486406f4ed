/*
 * Feeds a RecyclerView with VisitData rows showing status, date, address, result, duration and
 * remark, and shows a progress row wherever the list holds null. A scroll listener on a
 * LinearLayoutManager notes the item count and last visible position in onScrolled. When scrolling
 * settles within visibleThreshold of the end, it marks loading and calls the load-more listener if
 * load-more is enabled. The caller sets the listener and enables load-more, then calls
 * resetLoading once a page has been handled so the next trigger can fire.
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

public class CallbackDetailsAdapter extends RecyclerView.Adapter {
    private final int viewTypeItem = 1;
    private final int viewTypeProcess = 0;
    /**
     * True from the moment a trigger fires until resetLoading is called; while it is true, no
     * further load-more event is raised.
     */
    private boolean loading;
    private int visibleThreshold = 1;
    private int totalItemCount;
    private int lastVisibleItem;

    /**
     * Off until setLoadMoreEnabled(true); while off, a trigger still sets loading but calls
     * nothing.
     */
    private boolean loadMoreEnabled;
    private Context context;
    private ArrayList<VisitData> visits;
    private OnLoadMoreListener onLoadMoreListener;

    public CallbackDetailsAdapter(Context context, RecyclerView recyclerView, ArrayList<VisitData> visits) {
        this.context = context;
        this.visits = visits;
        // Without a LinearLayoutManager at construction time, no scroll listener is added and
        // load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With visibleThreshold 1 and 30 items, stopping with position 29 visible
                    // passes (30 <= 30), while stopping at 28 does not (30 <= 29).
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Saved here because onScrollStateChanged receives no positions; the idle test
                    // uses the values from the latest scroll.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_callback_details, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            holder = new CallbackViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CallbackViewHolder) {
            CallbackViewHolder callbackHolder = (CallbackViewHolder) holder;
            final VisitData visit = visits.get(position);
            callbackHolder.tvResultStatus.setText(visit.getResultStatus());
            callbackHolder.tvCallbackDate.setText(visit.getCreateTime());
            callbackHolder.tvCallbackAddress.setText(visit.getVisitAddress());
            callbackHolder.tvCallbackStatus.setText(visit.getVisitStatus());
            callbackHolder.tvCallbackResult.setText(visit.getResultStatus());
            // TextUtils.isEmpty is true for null as well as "", so a missing duration takes the
            // else branch.
            if (!TextUtils.isEmpty(visit.getDurationTime())) {
                String durationTime = visit.getDurationTime();
                callbackHolder.tvCallbackDuration.setText(context.getString(R.string.visit_duration_format, durationTime));
            } else {
                // Cleared explicitly because a recycled holder would otherwise keep the previous
                // visit's duration.
                callbackHolder.tvCallbackDuration.setText("");
            }
            // An empty remark removes the view from layout with GONE. A present one must set
            // VISIBLE again, since the holder may have been hidden for an earlier row.
            if (TextUtils.isEmpty(visit.getRemark())) {
                callbackHolder.tvCallbackRemark.setVisibility(View.GONE);
            } else {
                callbackHolder.tvCallbackRemark.setVisibility(View.VISIBLE);
                callbackHolder.tvCallbackRemark.setText(visit.getRemark());
            }
            // Called after the address text is set, so it works on the text just bound.
            TextViewUtils.setGravityByLineCount(callbackHolder.tvCallbackAddress);
            callbackHolder.itemView.setTag(visit);
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    /**
     * Call after a load-more request has been handled; until then the scroll listener raises no
     * new request.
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

    @Override
    public int getItemViewType(int position) {
        // A null entry yields type 0 and a progress row; e.g. [v1, v2, null] gives types 1, 1, 0,
        // so the spinner sits last.
        return visits.get(position) != null ? viewTypeItem : viewTypeProcess;
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CallbackViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_result_status)
        TextView tvResultStatus;
        @Bind(R.id.tv_callback_date)
        TextView tvCallbackDate;
        @Bind(R.id.tv_callback_address)
        TextView tvCallbackAddress;
        @Bind(R.id.tv_callback_status)
        TextView tvCallbackStatus;
        @Bind(R.id.tv_callback_result)
        TextView tvCallbackResult;
        @Bind(R.id.tv_callback_duration)
        TextView tvCallbackDuration;
        @Bind(R.id.tv_callback_remark)
        TextView tvCallbackRemark;

        public CallbackViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
