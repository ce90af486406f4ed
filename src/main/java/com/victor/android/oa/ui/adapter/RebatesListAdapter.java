/*
 * Shows a list of CommissionData records in a RecyclerView: each non-null entry becomes a row with
 * contract code, amounts, customer and product, plus status and date unless hidden, and each null
 * entry becomes an indeterminate progress row. The list passed in is kept by reference and read at
 * bind time. A scroll listener attached in the constructor calls the load-more listener when
 * scrolling stops near the end, then fires no more until finishLoading clears the loading flag.
 * Row clicks go to an optional listener with the record and its layout position.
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

public class RebatesListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CommissionData> commissions;
    /**
     * Fixed at construction; when true every row hides status and date rather than filling them.
     */
    private boolean statusHidden;
    private boolean useAltReferenceTitle;

    /**
     * getItemViewType returns 1 for entries holding a record and 0 for null entries.
     */
    private final int rebatesViewType = 1;
    private final int processViewType = 0;

    private OnLoadMoreListener loadMoreListener;
    /**
     * Raised by the scroll trigger and lowered only by finishLoading; while raised, no further
     * trigger fires.
     */
    private boolean isLoading;
    private boolean loadMoreEnabled;

    /**
     * Item count and last visible position, refreshed on every onScrolled call and compared when
     * scrolling stops.
     */
    private int lastVisiblePosition, totalItemCount;
    //距离底部多少项时加载更多
    private int preloadThreshold = 1;

    public RebatesListAdapter(Context context, RecyclerView recyclerView, ArrayList<CommissionData> commissions,
                              boolean statusHidden, boolean useAltReferenceTitle) {
        this.context = context;
        this.commissions = commissions;
        this.statusHidden = statusHidden;
        this.useAltReferenceTitle = useAltReferenceTitle;

        // Other layout managers get no scroll listener, so onLoadMore is never called for them.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Uses the values captured by the last onScrolled; with 20 items and a
                    // threshold of 1, 20 <= last + 1 holds only when the last visible position is
                    // 19, the final item.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading &&
                            totalItemCount <= (lastVisiblePosition + preloadThreshold)) {
                        // The flag is raised before the listener check, so even with no listener
                        // or with load more disabled, later triggers stay blocked until
                        // finishLoading.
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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any other view type, including the progress type 0, gets the loading layout.
        if (viewType == rebatesViewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebates_list, parent,
                    false);
            // New layout params force full width and wrapped height whatever the inflated root
            // declared.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RebatesViewHolder(rootView);
        } else {
            //显示加载动画
            View processView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent,
                    false);
            processView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(processView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RebatesViewHolder) {
            final RebatesViewHolder viewHolder = (RebatesViewHolder) holder;

            // Position is the list index directly since there is no header; getItemViewType routes
            // null entries to the progress holder, so commission is non-null here.
            final CommissionData commission = commissions.get(position);

            viewHolder.tvContractCode.setText(commission.getCode());

            viewHolder.tvContractAmount.setText(MoneyUtils.formatYuan(commission.getTotalPrice()));

            viewHolder.tvCustomerName.setText(commission.getPartyB());

            viewHolder.tvRebatesReference.setText(MoneyUtils.addYuanSign(commission.getCommissionPrice()));

            viewHolder.tvJoinWayName.setText(commission.getProductName());

            // GONE views take no space; their text is left as it was.
            if (statusHidden) {
                viewHolder.tvRebatesStatus.setVisibility(View.GONE);
                viewHolder.tvDate.setVisibility(View.GONE);
            } else {
                viewHolder.tvRebatesStatus.setVisibility(View.VISIBLE);
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                viewHolder.tvRebatesStatus.setText(commission.getCommissionStatus());
                viewHolder.tvDate.setText(DateUtils.timestampToDate(commission.getCommissionTime()));
            }

            if (useAltReferenceTitle) {
                viewHolder.tvRebatesReferenceTitle.setText(context.getString(R.string.rebates_reference_title_alt));
            } else {
                viewHolder.tvRebatesReferenceTitle.setText(context.getString(R.string.rebates_reference_title));
            }
            // The record supplies a color resource id, and it is applied even when the status view
            // is hidden.
            viewHolder.tvRebatesStatus.setTextColor(ContextCompat.getColor(context,
                    commission.getCommissionColor()));

            // The record rides on the view's tag so the click handler reads back the one bound to
            // that view.
            viewHolder.itemView.setTag(commission);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after binding still receives clicks;
                    // the position is also taken at the moment of the click.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (CommissionData)
                                v.getTag(), viewHolder.getLayoutPosition());
                    }
                }
            });

        } else {
            ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
            // Progress rows carry no data; the bar just spins indefinitely.
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null placeholders count too, so a progress row takes its own position.
        return commissions.size();
    }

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
        @Bind(R.id.tv_rebates_reference_title)
        TextView tvRebatesReferenceTitle;

        public RebatesViewHolder(View rootView) {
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
         * Receives the clicked row view, the record from its tag and the holder's layout position.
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
        // Call when a load finishes, with or without new data; until then the scroll listener
        // triggers nothing.
        isLoading = false;
    }

    //是否支持加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // When false, a trigger still sets the loading flag but skips onLoadMore.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry at position 5 yields 0 and a progress row; any record yields 1.
        return commissions.get(position) != null ? rebatesViewType : processViewType;
    }
}
