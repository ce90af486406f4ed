/*
 * Shows remit records in a RecyclerView: a null list entry is drawn as a progress row and every
 * other entry as a record card. The constructor adds a scroll listener that saves the item count
 * and the last visible position on each scroll. When scrolling stops near the end, it marks a load
 * as started and calls the load-more listener, if one is set and loading is enabled. No later load
 * starts until finishLoadMore is called. Clicks on a record row pass the record and its position
 * to the item click listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.RemitRecordData;

import java.util.ArrayList;

/**
 * 功能描述：回款记录adapter
 */
public class RemitRecordAdapter extends RecyclerView.Adapter{
    /**
     * View type ids: 1 for a record row, and 0 for the progress row that getItemViewType picks for
     * a null entry.
     */
    private final int normalViewType = 1;
    private final int processViewType = 0;
    private int itemCount;
    private int lastVisiblePosition;
    /**
     * Sets how close to the end counts as near. With 20 items and threshold 1, a last visible
     * position of 19 triggers a load (20 <= 19 + 1), but 18 does not (20 <= 19 is false).
     */
    private int loadMoreThreshold = 1;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when a load is triggered and cleared only by finishLoadMore; while it is set, no further
     * load is triggered.
     */
    private boolean loadingMore;
    private boolean loadMoreEnabled;

    private Context context;
    private ArrayList<RemitRecordData> records;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * When this equals "1", the approval status text is hidden on every record row.
     */
    private String displayMode;

    public RemitRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<RemitRecordData> records, String displayMode) {
        this.context = context;
        this.records = records;
        this.displayMode = displayMode;

        // The listener is added only for a LinearLayoutManager, because
        // findLastVisibleItemPosition belongs to that class. With any other layout manager, load
        // more is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore &&
                            itemCount <= (lastVisiblePosition + loadMoreThreshold)) {
                        // The flag is set before the listener and enabled checks. It therefore
                        // blocks later triggers even when no load is started, until finishLoadMore
                        // runs.
                        loadingMore = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Both values come from the layout manager, not the list, and are refreshed on
                    // each scroll so the idle check uses the latest numbers.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Both row layouts get full width and wrapped height, whatever params they had when
        // inflated.
        if (viewType == normalViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_remit_record_item, parent, false);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new RemitRecordViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_item_process, parent, false);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ProcessViewHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemitRecordViewHolder) {
            final RemitRecordViewHolder viewHolder = (RemitRecordViewHolder) holder;
            // Only non-null entries reach this branch, because null entries get the progress view
            // type.
            RemitRecordData data = records.get(position);
            String remitCode = context.getString(R.string.label_remit_code) + data.getRecordCode();
            viewHolder.tvRemitCode.setText(remitCode);
            // 审批状态
            if (!TextUtils.isEmpty(displayMode) && displayMode.equals("1")) {
                viewHolder.tvApprovalStatus.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvApprovalStatus.setText(data.getRemitStatus());
            // getRemitColor goes to ContextCompat.getColor, so it must return a colour resource
            // id.
            viewHolder.tvApprovalStatus.setTextColor(ContextCompat.getColor(context, data.getRemitColor()));
            String customerName = context.getString(R.string.cooperate_customer) + data.getCustomerName();
            viewHolder.tvCustomerName.setText(customerName);
            String bankCode = context.getString(R.string.bank_number) + data.getBankCode();
            viewHolder.tvBankNumber.setText(bankCode);
            viewHolder.tvRemitAmount.setText(MoneyUtils.formatMoney(data.getHitPrice()));

            String contractAmount = context.getString(R.string.string_rl_contract_code) + data.getContractCode();
            viewHolder.tvContractCode.setText(contractAmount);

            String hitTime;
            // A hit time that contains "-" is shown as it is; any other value goes through
            // DateUtils.formatDate first. getHitTime must not return null here.
            if (data.getHitTime().contains("-")) {
                hitTime = context.getString(R.string.string_rl_hit_date) + data.getHitTime();
            } else {
                hitTime = context.getString(R.string.string_rl_hit_date) + DateUtils.formatDate(data.getHitTime());
            }
            viewHolder.tvRemitDate.setText(hitTime);

            // The click handler reads the record back from this tag. It also asks the holder for
            // its layout position at the moment of the tap, so the callback gets the row's current
            // position.
            viewHolder.itemView.setTag(data);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked only when a tap happens, so it may be set after rows
                    // are bound.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (RemitRecordData) view.getTag(), viewHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
            // A progress row has no data to bind; its bar just spins.
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class RemitRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_remit_code)
        TextView tvRemitCode;
        @Bind(R.id.tv_item_remit_approval_status)
        TextView tvApprovalStatus;
        @Bind(R.id.tv_item_remit_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_item_remit_bank_number)
        TextView tvBankNumber;
        @Bind(R.id.tv_item_remit_amount)
        TextView tvRemitAmount;
        @Bind(R.id.tv_item_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_item_remit_date)
        TextView tvRemitDate;

        public RemitRecordViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RemitRecordData data, int position);
    }

    /**
     * Must be called once a load has ended, or the scroll listener starts no further load.
     */
    public void finishLoadMore() {
        loadingMore = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row; any other entry selects a record row.
        return records.get(position) != null ? normalViewType : processViewType;
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb_item_list)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
