/*
 * Shows approval requests as rows of title and creation time, and draws each null entry of the
 * shared list as an indeterminate progress row. The title depends on type: 1 gives the approval
 * name, any other value a formatted string with applicant and approval name. A scroll listener
 * added in the constructor for a LinearLayoutManager sets the loading flag and calls the load-more
 * listener, when enabled, once scrolling stops within one row of the end; resetLoading clears the
 * flag for the next round. Row clicks report the approval stored in the row's tag.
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
import com.victor.android.oa.model.OAMyStartApprovalListData;

import java.util.ArrayList;

/**
 * 我发起的审批 Adapter
 * <p>
 */
public class OAMyStartApprovalAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, not copied; null entries are progress rows and count toward
     * getItemCount.
     */
    private ArrayList<OAMyStartApprovalListData> data;
    private Context context;
    /**
     * Which list the rows belong to: 1 is the approvals the logged-in user started, whose title
     * is the approval name alone. Any other value shows the applicant as well, like OAApprovalAdapter.
     */
    private int type;

    /**
     * Values of getItemViewType: 1 builds an approval row and 0 a progress row in
     * onCreateViewHolder.
     */
    private final int approvalViewType = 1;
    private final int processViewType = 0;

    /**
     * Written by onScrolled only and read when scrolling settles; both start at 0.
     */
    private int lastVisiblePosition;
    private int itemCount;
    //标记是否正在加载数据
    private boolean loading;
    //是否允许加载更多
    private boolean loadMoreEnabled;
    // 距列表末尾多少条时触发加载更多
    private int visibleThreshold = 1;

    public OAMyStartApprovalAdapter(Context context, RecyclerView recyclerView, ArrayList<OAMyStartApprovalListData> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;

        // Other layout managers get no scroll listener, so load-more is never requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: 15 items with position 14 last visible gives 15 <= 15 and loads
                    // more; with 13 last visible it gives 15 <= 14 and waits.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= (lastVisiblePosition + visibleThreshold)) {
                        // End has been reached
                        loading = true;
                        // Loading is set before this check, so with load-more disabled or no
                        // listener the flag still blocks later triggers until resetLoading.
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
        RecyclerView.ViewHolder viewHolder;
        // Any other view type, here only 0, inflates the progress layout.
        if (viewType == approvalViewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_oa_approval, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ApprovalViewHolder(view);
        } else {
            final View processImg = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_process_indeterminate, parent, false);
            processImg.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new OAMyStartApprovalAdapter.ProcessViewHolder(processImg);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApprovalViewHolder) {
            final ApprovalViewHolder approvalHolder = (ApprovalViewHolder) holder;
            final OAMyStartApprovalListData approval = data.get(position);
            // The user's own approvals show only the approval name. Otherwise the title comes from a
            // string resource formatted with the applicant name and the approval name.
            if (type == 1) {
                approvalHolder.tvApprovalTitle.setText(approval.getApprovalName());
            } else {
                // context is used only here, to format the resource string with two arguments, the
                // user name and then the approval name.
                approvalHolder.tvApprovalTitle.setText(context.getString(R.string.tips_applicant_new_approval,
                        approval.getUserName(), approval.getApprovalName()));
            }
            approvalHolder.tvApprovalDate.setText(approval.getCreateTime());
            // The tag is what the click handler casts back and passes on, so it is the approval
            // bound last to this row.
            approvalHolder.itemView.setTag(approval);
            // A new listener replaces the old one on each bind; the position is read at click time
            // with getLayoutPosition rather than the bind-time position.
            approvalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, (OAMyStartApprovalListData) v.getTag(), approvalHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            final ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // Footer rows only switch the bar to indeterminate mode.
            processViewHolder.progressBar.setIndeterminate(true);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OAMyStartApprovalListData approval, int position);
    }

    private OnRecyclerViewItemClickListener listener = null;

    /**
     * Holds one listener; passing null stops click reports.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    static class ApprovalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_approval_title)
        TextView tvApprovalTitle;
        @Bind(R.id.tv_approval_date)
        TextView tvApprovalDate;

        public ApprovalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Must be called once a load-more finishes; until then the scroll listener stays blocked.
     */
    public void resetLoading() {
        loading = false;
    }

    //标记是否允许加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Disabling still lets the end-of-list check set loading; only the listener call is
        // skipped.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 获取更多数据接口
     */
    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null at the position selects the progress row type.
        return data.get(position) != null ? approvalViewType : processViewType;
    }
}
