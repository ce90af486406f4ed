/*
 * Shows refund records in a RecyclerView, where a null list entry is drawn as a spinning load-more
 * footer instead of a refund row. getItemViewType picks the row type for each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The constructor
 * adds a scroll listener that tracks the item count and the last visible position. When scrolling
 * stops near the end, it sets loading and calls the load-more listener, but only if a listener is
 * set and loading more is enabled. The caller has to call onLoadMoreFinished after each load, or
 * no further load is started.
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
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.RefundData;

import java.util.ArrayList;

public class RefundListAdapter extends RecyclerView.Adapter {

    private Context context = null;
    /**
     * The caller's list is stored as given and read directly by every callback, so changing it
     * needs a matching notify call on the adapter.
     */
    private ArrayList<RefundData> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * These codes are returned by getItemViewType. onCreateViewHolder builds a refund row only for
     * viewTypeRefund and a footer for any other code.
     */
    private final int viewTypeRefund = 1;
    private final int viewTypeProcess = 0;

    /**
     * When true, the status label of every refund row is hidden.
     */
    private boolean hideStatus = false;

    /**
     * Set when an end-of-list check passes and cleared only by onLoadMoreFinished; while it is
     * set, no further load-more check can pass.
     */
    private boolean loading;
    private boolean loadMoreEnabled;
    /**
     * Number of positions from the end that count as reaching it. Example: with 20 items and last
     * visible position 19, 20 <= 19 + 1 passes; at position 18 it does not, since 20 > 19.
     */
    private int visibleThreshold = 1;
    /**
     * Both values are refreshed on every scroll event and read when scrolling turns idle; they
     * stay 0 until the list has scrolled at least once.
     */
    private int lastVisibleItemPosition;
    private int totalItemCount;

    public RefundListAdapter(Context context, RecyclerView recyclerView, ArrayList<RefundData> dataList, boolean hideStatus) {
        this.context = context;
        this.dataList = dataList;
        this.hideStatus = hideStatus;

        // Load-more tracking is installed only for a LinearLayoutManager, because it relies on
        // findLastVisibleItemPosition; other layout managers get no load-more triggering.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
                            // loading is set even when no listener is set or loading is disabled,
                            // so in that case the check stays blocked until onLoadMoreFinished is
                            // called.
                            loading = true;
                            if (onLoadMoreListener != null && loadMoreEnabled) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Cached here because the idle-state callback does not measure positions
                    // itself.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeRefund) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_list, parent, false);
            // Replaces the inflated layout params so the row spans the parent's full width and
            // wraps its content height, whatever the layout root declares.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new RefundViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundViewHolder) {
            final RefundViewHolder refundHolder = (RefundViewHolder) holder;
            // Reached only for non-null entries, since null entries get the footer type and a
            // ProcessViewHolder.
            RefundData data = dataList.get(position);

            refundHolder.tvContractCode.setText(data.getCode());
            refundHolder.tvCustomerName.setText(data.getPartyB());
            refundHolder.tvContractAmount.setText(MoneyUtils.formatPrice(data.getTotalPrice()));
            refundHolder.tvRefund.setText(MoneyUtils.formatAmount(data.getSingleRefundPrice()));
            // The refund code and creation time are placed into formatted string resources rather
            // than concatenated onto labels.
            refundHolder.tvRefundCode.setText(context.getString(R.string.refund_code_format, data.getRefundCode()));
            refundHolder.tvRefundDate.setText(context.getString(R.string.refund_date_format, data.getCreateTime()));

            // Visibility is set in both branches because a recycled holder keeps whatever
            // visibility it had for its previous row.
            if (hideStatus) {
                refundHolder.tvRefundStatus.setVisibility(View.GONE);
            } else {
                refundHolder.tvRefundStatus.setVisibility(View.VISIBLE);
            }

            refundHolder.tvRefundStatus.setText(data.getRefundStatus());
            // getStatusColor is used as a color resource id and resolved against the context.
            refundHolder.tvRefundStatus.setTextColor(ContextCompat.getColor(context, data.getStatusColor()));

            // The click handler reads the record back from the tag and the position from
            // getLayoutPosition at click time, so it reports the row as it is currently bound.
            refundHolder.itemView.setTag(data);
            refundHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, (RefundData) view.getTag(), refundHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // The footer carries no data; it only needs its spinner set to indeterminate.
            processViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Includes footer entries, since they are null elements of the same list.
        return dataList.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RefundData data, int position);
    }

    /**
     * Re-arms the end-of-list check. Call it after each load finishes, whether or not rows were
     * added.
     */
    public void onLoadMoreFinished() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the load-more footer
        return dataList.get(position) != null ? viewTypeRefund : viewTypeProcess;
    }

    /**
     * Holds the seven text views of a refund row; ButterKnife.bind fills them from the row view
     * through the matching ViewBinder.
     */
    static class RefundViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;

        @Bind(R.id.tv_refund_status)
        TextView tvRefundStatus;

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;

        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;

        @Bind(R.id.tv_refund)
        TextView tvRefund;

        @Bind(R.id.tv_refund_code)
        TextView tvRefundCode;

        @Bind(R.id.tv_refund_date)
        TextView tvRefundDate;

        public RefundViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder whose only view is the load-more progress bar.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
