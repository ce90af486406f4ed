/*
 * Shows a header row with a preset amount string followed by CommissionData rows in a
 * RecyclerView, so adapter position p holds list index p - 1. Non-null records become rows with
 * contract code, amounts, customer, product, date and a colored status; null entries become
 * indeterminate progress rows. The list is kept by reference and read at bind time. A scroll
 * listener added in the constructor calls the load-more listener when scrolling stops near the
 * end, and nothing more fires until finishLoading. Clicks on record rows go to an optional
 * listener.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.CommissionData;

import java.util.ArrayList;

public class RebatesReferenceAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CommissionData> commissions;
    /**
     * Shown as-is in the header row; nothing here formats it.
     */
    private String headAmount;

    /**
     * Header 0, record row 1, progress row 2, as returned by getItemViewType.
     */
    private final int headViewType = 0;
    private final int rebatesViewType = 1;
    private final int processViewType = 2;

    private OnLoadMoreListener loadMoreListener;
    /**
     * Raised by the scroll trigger even with no listener or with load more disabled, and lowered
     * only by finishLoading.
     */
    private boolean isLoading;
    private boolean loadMoreEnabled;

    private int lastVisiblePosition, totalItemCount;
    //距离底部多少项时加载更多
    private int preloadThreshold = 1;

    public RebatesReferenceAdapter(Context context, RecyclerView recyclerView, ArrayList<CommissionData> commissions,
                                   String headAmount) {
        this.context = context;
        this.commissions = commissions;
        this.headAmount = headAmount;

        // Only a LinearLayoutManager gets the scroll listener; others never trigger onLoadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Item count includes the header: 10 records give 11 items, so 11 <= last + 1
                    // holds only when the last visible position is 10, the final record.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading &&
                            totalItemCount <= (lastVisiblePosition + preloadThreshold)) {
                        isLoading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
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

    /**
     * Only stores the text; the header shows it after position 0 is bound again, for example after
     * the caller notifies a change there.
     */
    public void setHeadAmount(String headAmount) {
        this.headAmount = headAmount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types other than 1 and 2 fall to the header branch, which is how type 0 is built.
        if (viewType == rebatesViewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebates_list, parent,
                    false);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RebatesViewHolder(rootView);
        } else if (viewType == processViewType) {
            //显示加载动画
            View processView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent,
                    false);
            processView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(processView);
        } else {
            //显示头部数据
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebates_reference_head, parent,
                    false);
            headView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new HeadViewHolder(headView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RebatesViewHolder) {
            final RebatesViewHolder viewHolder = (RebatesViewHolder) holder;

            // position - 1 skips the header: adapter position 1 reads list index 0;
            // getItemViewType has already sent null entries to the progress holder.
            final CommissionData commission = commissions.get(position - 1);

            viewHolder.tvContractCode.setText(commission.getCode());

            viewHolder.tvContractAmount.setText(MoneyUtils.formatYuan(commission.getTotalPrice()));

            viewHolder.tvCustomerName.setText(commission.getPartyB());

            viewHolder.tvRebatesReference.setText(MoneyUtils.addYuanSign(commission.getCommissionPrice()));

            // Status and date are always shown here; this adapter has no option to hide them.
            viewHolder.tvDate.setText(DateUtils.timestampToDate(commission.getCommissionTime()));


            viewHolder.tvJoinWayName.setText(commission.getProductName());

            viewHolder.tvRebatesStatus.setText(commission.getCommissionStatus());
            viewHolder.tvRebatesStatus.setTextColor(ContextCompat.getColor(context,
                    commission.getCommissionColor()));

            // The record rides on the tag so the click handler reads back whatever this view
            // currently shows.
            viewHolder.itemView.setTag(commission);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The reported position counts the header, so the list index is position -
                        // 1.
                        itemClickListener.onItemClick(v, (CommissionData)
                                v.getTag(), viewHolder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof ProcessViewHolder) {
            ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
        } else {
            // Any holder that is neither a record row nor a progress row is the header.
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            viewHolder.tvAmount.setText(headAmount);
        }
    }

    @Override
    public int getItemCount() {
        // One extra for the header: an empty list still shows the header row with headAmount.
        return commissions.size() + 1;
    }

    /**
     * Binds the same row layout as RebatesListAdapter but leaves its reference title unbound, so
     * that title is never set here.
     */
    static class RebatesViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_rebates_status)
        TextView tvRebatesStatus;
        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @Bind(R.id.tv_joinway_name)
        TextView tvJoinWayName;
        @Bind(R.id.tv_rebates_reference)
        TextView tvRebatesReference;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;

        public RebatesViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    //头部控件
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_amount)
        TextView tvAmount;

        HeadViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.progress)
        ProgressBar progressBar;

        ProcessViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    //点击事件监听器
    public interface OnRecyclerViewItemClickListener {
        /**
         * Gets the clicked view, the record from its tag and the layout position, which counts the
         * header.
         */
        void onItemClick(View view, CommissionData commissionData, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    //设置监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    //设置停止加载
    public void finishLoading() {
        // Call once a load ends, with or without data; until then no further load-more trigger
        // fires.
        isLoading = false;
    }

    //是否支持加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // When false, triggers still raise isLoading but skip onLoadMore.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; position 3 looks at list index 2 and returns 1 for a
        // record, 2 for null.
        return position == 0 ? headViewType : commissions.get(position - 1) != null ? rebatesViewType : processViewType;
    }
}
